/*
 * Declared from slowest to fastest, so the ordinal grows with speed.
 */
package com.dordezo.prasarbharati.utils.visualizer;

/** How fast the bars move towards new heights: FAST takes the fewest frames. */
public enum AnimSpeed {
    SLOW, MEDIUM, FAST
}
