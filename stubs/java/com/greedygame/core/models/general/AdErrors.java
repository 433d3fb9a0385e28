// Stand-in for the GreedyGame SDK-X (not served): the reason a load failed. The stand-ins only
// ever report NO_FILL.
package com.greedygame.core.models.general;

public enum AdErrors {
    NO_FILL
}
