// Stand-in for the GreedyGame SDK-X app-open ads facade (not served). The app reaches it as
// AdHelper (static orientation, activity, listener) and, in ads.AdsHelper, as the loader of the
// app-open unit. It loads no ad: loadAd reports NO_FILL to the current listener on the main thread.
package openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.app_open_ads.general.AdOrientation;
import com.greedygame.core.app_open_ads.general.AppOpenAdsEventsListener;
import com.greedygame.core.models.general.AdErrors;

public final class AdHelper {
    private static AdOrientation orientation = AdOrientation.PORTRAIT;
    private static Activity activity;
    private static AppOpenAdsEventsListener listener;
    private static String adUnit;

    private AdHelper() {
    }

    public static void setOrientation(AdOrientation adOrientation) {
        orientation = adOrientation;
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static void setListener(AppOpenAdsEventsListener eventsListener) {
        listener = eventsListener;
    }

    public static void setAdUnit(String unitId) {
        adUnit = unitId;
    }

    public static void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(AdErrors.NO_FILL);
            }
        });
    }
}
