/*
 * Checks under Robolectric that AdsHelper hands its loads to the ad SDK on a phone and skips them
 * on a television. The activity helper must set the leanback feature first, then start Host, then
 * build the activity. Each test drains the main looper before asserting so that posted callbacks
 * have already run.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordezo.prasarbharati.Host;
import com.greedygame.core.adview.general.GGAdview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    private Activity activity(boolean tv) {
        // Setting FEATURE_LEANBACK to true makes the package manager report a TV device, and this
        // happens before Host.start and the activity build so both see the chosen device kind.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, tv);
        Host.start();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadsGoToTheSdkAndNoFillFinishesTheInterstitial() {
        Activity activity = activity(false);
        AdsHelper helper = new AdsHelper(activity);
        FrameLayout nativeBox = new FrameLayout(activity);
        LinearLayout bannerBox = new LinearLayout(activity);
        helper.loadNativeAd(nativeBox);
        helper.loadBannerAd(bannerBox);
        helper.showInterstitialAd();
        helper.loadAppOpenAd();
        // A one-element array lets the lambda count its calls, because a captured local must be
        // effectively final.
        int[] finished = {0};
        AdsHelper.showInterstitialWithCallback(activity, () -> finished[0]++);
        // Runs work posted to the main looper, such as the interstitial's completion callback,
        // before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(nativeBox.getChildAt(0) instanceof GGAdview);
        assertEquals(View.VISIBLE, nativeBox.getVisibility());
        // The banner's view, the box's first child, is expected to carry a layout height of 200
        // pixels.
        assertEquals(200, bannerBox.getChildAt(0).getLayoutParams().height);
        // With no ad to show, the callback still runs exactly once, so the caller can carry on
        // without an interstitial.
        assertEquals(1, finished[0]);
    }

    @Test
    public void televisionSkipsTheLoads() {
        Activity activity = activity(true);
        FrameLayout nativeBox = new FrameLayout(activity);
        nativeBox.setVisibility(View.GONE);
        new AdsHelper(activity).loadNativeAd(nativeBox);
        int[] finished = {0};
        AdsHelper.showInterstitialWithCallback(activity, () -> finished[0]++);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, nativeBox.getChildCount());
        assertEquals(View.GONE, nativeBox.getVisibility());
        // On a TV the callback is not run at all, and the native box stays empty and keeps the
        // GONE it was given.
        assertEquals(0, finished[0]);
    }
}
