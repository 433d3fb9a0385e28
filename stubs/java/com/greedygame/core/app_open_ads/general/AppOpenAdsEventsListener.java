// Stand-in for the GreedyGame SDK-X (not served): the listener of the app-open ads facade
// (openads.AdHelper).
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.models.general.AdErrors;

public interface AppOpenAdsEventsListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);

    void onAdOpened();

    void onAdClosed();

    void onAdShowFailed();
}
