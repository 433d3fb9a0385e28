/*
 * BaseVisualizer starts with BOTTOM unless a subclass changes positionGravity.
 */
package com.dordezo.prasarbharati.utils.visualizer;

/** The edge of the view that the bars grow from. */
public enum PositionGravity {
    TOP, BOTTOM
}
