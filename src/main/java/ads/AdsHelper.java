/*
 * Places GreedyGame ads in the app's screens, and every view or interstitial loader does nothing
 * on a television. The five view loaders each create a fresh GGAdview, give it a unit id from
 * string resources, add it at full width to the caller's container, make the container visible and
 * then request content with a callback whose methods are all empty. The two interstitial methods
 * create an ad, attach a listener that shows it once loaded, and start loading; only the static
 * variant reports back, through AdCallback. App-open ads go through the static AdHelper instead:
 * loadAppOpenAd installs a logging listener, sets the unit and loads, and clearAppOpenAd removes
 * that listener.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordezo.prasarbharati.R;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.app_open_ads.general.AppOpenAdsEventsListener;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import app.util.TvDeviceDetector;

import openads.AdHelper;

public class AdsHelper {

    /**
     * Supplies the TV check, resource lookups and view construction for every instance method;
     * showInterstitialWithCallback, being static, uses its Activity argument instead.
     */
    public Context context;

    public AdsHelper(Context context) {
    this.context = context;
    }

    /**
     * Single-method interface, so callers may pass a lambda; showInterstitialWithCallback invokes
     * onFinished from its load-failure and close handlers.
     */
    public interface AdCallback { void onFinished(); }

    /**
     * The ad fills the container's width, and the container is made visible as
     * soon as the view is added, not on load. Every listener method is empty, so a failed load
     * leaves it visible.
     */
    public void loadNativeAd(FrameLayout adContainer) {
        // On a television nothing happens: no view is created and the container's visibility is
        // left untouched, so callers should not expect the container to become visible there.
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            // The unit id is read from string resources on every call, and each call adds a new
            // GGAdview, so calling twice on the same container leaves two ad views in it.
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            // WRAP_CONTENT lets the view's height follow its measured content rather than a fixed
            // size.
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onReadyForRefresh() {}

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {}

                @Override
                public void onUiiClosed() {}

                @Override
                public void onUiiOpened() {}
            });
        }
    }

    /**
     * heightPx reaches LayoutParams unchanged, and LayoutParams heights are in pixels, so callers must
     * pass an already converted value. loadNativeAdInLayout and loadNativeAdInLayoutAlt share this
     * rule and this body.
     */
    public void loadNativeAdInFrame(FrameLayout adContainer, int heightPx) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            // Unlike loadNativeAd, the view's height is fixed at heightPx instead of following its
            // content.
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onReadyForRefresh() {}

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {}

                @Override
                public void onUiiClosed() {}

                @Override
                public void onUiiOpened() {}
            });
        }
    }

    /**
     * Only the container type differs from loadNativeAdInFrame.
     */
    public void loadNativeAdInLayout(LinearLayout adContainer, int heightPx) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onReadyForRefresh() {}

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {}

                @Override
                public void onUiiClosed() {}

                @Override
                public void onUiiOpened() {}
            });
        }
    }

    /**
     * Same parameter types and statements as loadNativeAdInLayout, so either may be called for a
     * LinearLayout with identical results.
     */
    public void loadNativeAdInLayoutAlt(LinearLayout adContainer, int heightPx) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_native_id));
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onReadyForRefresh() {}

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {}

                @Override
                public void onUiiClosed() {}

                @Override
                public void onUiiOpened() {}
            });
        }
    }

    public void loadBannerAd(LinearLayout adContainer) {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            GGAdview ggAdview = new GGAdview(this.context);
            // Uses the banner unit id rather than the native one used by the other view loaders.
            ggAdview.setUnitId(this.context.getResources().getString(R.string.adx_banner_id));
            // The same 200 is passed as the ad's maximum height and as the view's pixel height, so
            // the view's height stays the same number of pixels on every screen density.
            ggAdview.setAdsMaxHeight(200);
            adContainer.addView(ggAdview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
            adContainer.setVisibility(View.VISIBLE);

            ggAdview.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoaded() {}

                @Override
                public void onReadyForRefresh() {}

                @Override
                public void onAdLoadFailed(AdErrors adErrors) {}

                @Override
                public void onUiiClosed() {}

                @Override
                public void onUiiOpened() {}
            });
        }
    }

    /**
     * The listener is attached before loadAd() is called, and onAdLoaded calls show() on the same
     * instance. Nothing further is needed from the caller, and no result is reported back.
     */
    public void showInterstitialAd() {
        if (!TvDeviceDetector.isTelevision(this.context)) {
            // A new interstitial is created per call and held in no field, so within this class
            // only the listener below can reach it.
            GGInterstitialAd ggInterstitialAd = new GGInterstitialAd(this.context, this.context.getResources().getString(R.string.adx_interstitial_id));
            ggInterstitialAd.setListener(new GGInterstitialEventsListener() {
                @Override
                public void onAdLoadFailed(AdErrors adErrors) {
                    Log.d("GGADS", "Ad Load Failed " + adErrors);
                }

                @Override
                public void onAdShowFailed() {
                    Log.d("GGADS", "Ad Show failed");
                }

                @Override
                public void onAdClosed() {
                    Log.d("GGADS", "Ad Closed");
                }

                @Override
                public void onAdLoaded() {
                    Log.d("GGADS", "Ad Loaded");
                    ggInterstitialAd.show();
                }

                @Override
                public void onAdOpened() {
                    Log.d("GGADS", "Ad Opened");
                }
            });
            ggInterstitialAd.loadAd();
        }
    }

    /**
     * callback runs after a load failure or after close. It is not run from onAdShowFailed(), and never on a
     * television, so callers waiting on it must not depend on it in those cases. callback must be
     * non-null off television.
     */
    public static void showInterstitialWithCallback(Activity activity, AdCallback callback) {
        if (!TvDeviceDetector.isTelevision(activity)) {
            // Declared and assigned once, so the variable is effectively final and the anonymous
            // listener may call show() on it.
            GGInterstitialAd ggInterstitialAd;
            ggInterstitialAd = new GGInterstitialAd(activity, activity.getResources().getString(R.string.adx_interstitial_id));
            ggInterstitialAd.setListener(new GGInterstitialEventsListener() {
                @Override
                public void onAdLoadFailed(AdErrors adErrors) {
                    Log.d("GGADS", "Ad Load Failed " + adErrors);
                    // On load failure no ad has appeared, so the caller's continuation runs
                    // straight after the failed request.
                    callback.onFinished();
                }

                @Override
                public void onAdShowFailed() {
                    Log.d("GGADS", "Ad Show failed");
                }

                @Override
                public void onAdClosed() {
                    Log.d("GGADS", "Ad Closed");
                    // Runs when the interstitial reports closing, which follows the show() issued
                    // from onAdLoaded.
                    callback.onFinished();
                }

                @Override
                public void onAdLoaded() {
                    Log.d("GGADS", "Ad Loaded");
                    ggInterstitialAd.show();
                }

                @Override
                public void onAdOpened() {
                    Log.d("GGADS", "Ad Opened");
                }
            });
            ggInterstitialAd.loadAd();
        }
    }

    public void loadAppOpenAd() {
        // Unlike the other loaders, this one is not gated by TvDeviceDetector. The listener is set
        // first, then the unit id, then loadAd().
        AdHelper.setListener(new AppOpenAdsEventsListener() {
            @Override
            public void onAdLoaded() {
                // No handler here calls a show method; they only log, except onAdShowFailed, which
                // is empty.
                Log.d("GGADS", "AppOpenAd loaded");
            }

            @Override
            public void onAdLoadFailed(AdErrors adErrors) {
                Log.d("GGADS", "AppOpenAd load failed " + adErrors);
            }

            @Override
            public void onAdShowFailed() {}

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "AppOpenAd Opened");
            }

            @Override
            public void onAdClosed() {
                Log.d("GGADS", "AppOpenAd closed");
            }
        });
        AdHelper.setAdUnit(this.context.getResources().getString(R.string.adx_app_open));
        AdHelper.loadAd();
    }

    public void clearAppOpenAd() {
        // Undoes only the listener step of loadAppOpenAd; the ad unit set there is not reset by
        // this class.
        AdHelper.setListener(null);
    }

    public void release() {
    }
}
