/*
 * Adds no members of its own; it only inherits what its single parent interface declares.
 */
package reactive.contract;

import util.GreedyGameAds;

public interface SingleObserverContract extends GreedyGameAds {
}
