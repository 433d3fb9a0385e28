// Stand-in for the GreedyGame SDK-X (not served): a full-screen ad that never fills. loadAd reports
// NO_FILL to the listener on the main thread; show, with nothing loaded, reports a show failure.
package com.greedygame.core.interstitial.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.models.general.AdErrors;

public class GGInterstitialAd {
    private final String unitId;
    private GGInterstitialEventsListener listener;

    public GGInterstitialAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        GGInterstitialEventsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(AdErrors.NO_FILL));
        }
    }

    public void show() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }
}
