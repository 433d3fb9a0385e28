/*
 * Takes a snapshot of a Shimmer's settings at construction and keeps the Shimmer itself for the
 * two size calculations. Scalar values changed on the Shimmer later do not show in the copied
 * fields.
 */
package com.facebook.shimmer;

/**
 * The settings of a Shimmer as public fields. Shimmer keeps them package-private, so they are read
 * here, in its package, for app.shimmer.ShimmerDrawable.
 */
public final class ShimmerFields {
    public final Shimmer shimmer;
    public final float[] positions;
    public final int[] colors;
    public final int direction;
    public final int shape;
    public final float tilt;
    public final boolean clipToChildren;
    public final boolean autoStart;
    public final boolean alphaShimmer;
    public final int repeatCount;
    public final int repeatMode;
    public final long animationDuration;
    public final long repeatDelay;

    public ShimmerFields(Shimmer shimmer) {
        this.shimmer = shimmer;
        // positions and colors are the same array objects as the Shimmer's, not copies, so writing
        // into them changes the Shimmer too.
        positions = shimmer.positions;
        colors = shimmer.colors;
        direction = shimmer.direction;
        shape = shimmer.shape;
        tilt = shimmer.tilt;
        clipToChildren = shimmer.clipToChildren;
        autoStart = shimmer.autoStart;
        alphaShimmer = shimmer.alphaShimmer;
        repeatCount = shimmer.repeatCount;
        repeatMode = shimmer.repeatMode;
        animationDuration = shimmer.animationDuration;
        repeatDelay = shimmer.repeatDelay;
    }

    /**
     * Size calculations are delegated to the Shimmer, so they use its current settings rather than
     * the copies held here.
     */
    public int width(int width) {
        return shimmer.width(width);
    }

    public int height(int height) {
        return shimmer.height(height);
    }
}
