// Stand-in for the GreedyGame SDK-X (not served): the orientation app-open ads are shown in.
package com.greedygame.core.app_open_ads.general;

public enum AdOrientation {
    PORTRAIT
}
