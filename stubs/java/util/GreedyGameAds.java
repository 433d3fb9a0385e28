// Stand-in for the GreedyGame SDK-X start-up (not served): attach hands the activity to the
// app-open ads facade and starts nothing else. An interface, as reactive.contract.SingleObserverContract
// extends it.
package util;

import android.app.Activity;

import openads.AdHelper;

public interface GreedyGameAds {
    GreedyGameAds INSTANCE = AdHelper::setActivity;

    static GreedyGameAds getInstance() {
        return INSTANCE;
    }

    void attach(Activity activity);
}
