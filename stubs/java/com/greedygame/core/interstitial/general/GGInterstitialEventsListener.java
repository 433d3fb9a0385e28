// Stand-in for the GreedyGame SDK-X (not served): the listener of a GGInterstitialAd.
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);

    void onAdOpened();

    void onAdClosed();

    void onAdShowFailed();
}
