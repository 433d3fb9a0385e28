package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordezo.prasarbharati.R;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.models.general.AdErrors;

import app.util.TvDeviceDetector;

import kd.b_2;

/**
 * Every loader except loadAppOpenAd returns without creating anything when TvDeviceDetector
 * reports a television. Containers then stay exactly as the caller left them.
 */
public class AdsHelper {

    public Context context;

    public AdsHelper(Context context) {
    this.context = context;
    }

    public interface AdCallback { void onFinished(); }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The container is made visible as
     * soon as the view is added, not on load. Every listener method is empty, so a failed load
     * leaves it visible.
     */
    public void loadNativeAd(FrameLayout adContainer) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(-1, -2));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.A(new id.a_2() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void b() {}

                @Override
                public void a(AdErrors adErrors) {}

                @Override
                public void c() {}

                @Override
                public void d() {}
            });
        }
    }

    /**
     * dp reaches LayoutParams unchanged, and LayoutParams heights are in pixels, so callers must
     * pass an already converted value. loadNativeAdInLayout and loadNativeAdInLayoutAlt share this
     * rule and this body.
     */
    public void loadNativeAdInFrame(FrameLayout adContainer, int dp) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(-1, dp));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.A(new id.a_2() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void b() {}

                @Override
                public void a(AdErrors adErrors) {}

                @Override
                public void c() {}

                @Override
                public void d() {}
            });
        }
    }

    public void loadNativeAdInLayout(LinearLayout adContainer, int dp) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(-1, dp));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.A(new id.a_2() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void b() {}

                @Override
                public void a(AdErrors adErrors) {}

                @Override
                public void c() {}

                @Override
                public void d() {}
            });
        }
    }

    public void loadNativeAdInLayoutAlt(LinearLayout adContainer, int dp) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(-1, dp));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.A(new id.a_2() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void b() {}

                @Override
                public void a(AdErrors adErrors) {}

                @Override
                public void c() {}

                @Override
                public void d() {}
            });
        }
    }

    /**
     * The 200 is used both as the ad's maximum height and as the fixed container height. Change
     * them together so the two stay equal.
     */
    public void loadBannerAd(LinearLayout adContainer) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_banner_id));
            ggAdview.setAdsMaxHeight(200);
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(-1, 200));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.A(new id.a_2() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void b() {}

                @Override
                public void a(AdErrors adErrors) {}

                @Override
                public void c() {}

                @Override
                public void d() {}
            });
        }
    }

    /**
     * The listener is attached before a() is called, and onAdLoaded calls i() on the same
     * instance. Nothing further is needed from the caller, and no result is reported back.
     */
    public void showInterstitialAd() {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGInterstitialAd ggInterstitialAds = new GGInterstitialAd(this.context, this.context.getResources().getString(R.string.adx_interstitial_id));
            ggInterstitialAds.b(new md.a_2() {
                @Override
                public void a(AdErrors adErrors) {
                    Log.d("GGADS", "Ad Load Failed " + adErrors);
                }

                @Override
                public void e() {
                    Log.d("GGADS", "Ad Show failed");
                }

                @Override
                public void onAdClosed() {
                    Log.d("GGADS", "Ad Closed");
                }

                @Override
                public void onAdLoaded() {
                    Log.d("GGADS", "Ad Loaded");
                    ggInterstitialAds.i();
                }

                @Override
                public void onAdOpened() {
                    Log.d("GGADS", "Ad Opened");
                }
            });
            ggInterstitialAds.a();
        }
    }

    /**
     * callback runs after a load failure or after close. It is not run from e(), and never on a
     * television, so callers waiting on it must not depend on it in those cases. callback must be
     * non-null off television.
     */
    public static void showInterstitialWithCallback(Activity activity, AdCallback callback) {
        if (!TvDeviceDetector.isTelevision(activity)) {
            GGInterstitialAd ggInterstitialAds;
            ggInterstitialAds = new GGInterstitialAd(activity, activity.getResources().getString(R.string.adx_interstitial_id));
            ggInterstitialAds.b(new md.a_2() {
                @Override
                public void a(AdErrors adErrors) {
                    Log.d("GGADS", "Ad Load Failed " + adErrors);
                    callback.onFinished();
                }

                @Override
                public void e() {
                    Log.d("GGADS", "Ad Show failed");
                }

                @Override
                public void onAdClosed() {
                    Log.d("GGADS", "Ad Closed");
                    callback.onFinished();
                }

                @Override
                public void onAdLoaded() {
                    Log.d("GGADS", "Ad Loaded");
                    ggInterstitialAds.i();
                }

                @Override
                public void onAdOpened() {
                    Log.d("GGADS", "Ad Opened");
                }
            });
            ggInterstitialAds.a();
        }
    }

    public void loadAppOpenAd() {
        // Unlike the other loaders, this one is not gated by TvDeviceDetector. The listener is set
        // first, then the unit id, then d().
        b_2.b(new kd.a_2() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "AppOpenAd loaded");
            }

            @Override
            public void a(AdErrors adErrors) {
                Log.d("GGADS", "AppOpenAd load failed " + adErrors);
            }

            @Override
            public void e() {}

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "AppOpenAd Opened");
            }

            @Override
            public void onAdClosed() {
                Log.d("GGADS", "AppOpenAd closed");
            }
        });
        b_2.a(this.context.getResources().getString(R.string.adx_app_open));
        b_2.d();
    }

    public void clearAppOpenAd() {
        // Passes null where loadAppOpenAd passed its listener.
        b_2.b(null);
    }

    public void release() {
    }
}
