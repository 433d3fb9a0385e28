// Stand-in for the GreedyGame SDK-X (not served): an empty native/banner ad view. It loads no ad;
// every load reports NO_FILL to the registered callback on the main thread.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.greedygame.core.models.general.AdErrors;

public class GGAdview extends FrameLayout {
    private String unitId;
    private int adsMaxHeight;

    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdsMaxHeight(int adsMaxHeight) {
        this.adsMaxHeight = adsMaxHeight;
    }

    public void loadAd(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadFailed(AdErrors.NO_FILL));
    }
}
