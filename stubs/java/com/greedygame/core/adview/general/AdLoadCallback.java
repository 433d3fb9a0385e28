// Stand-in for the GreedyGame SDK-X (not served): the listener of a GGAdview load.
package com.greedygame.core.adview.general;

import com.greedygame.core.models.general.AdErrors;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors cause);

    void onReadyForRefresh();

    void onUiiClosed();

    void onUiiOpened();
}
