/*
 * A custom View base that holds the drawing settings and the latest audio samples for subclasses
 * to paint. It overrides no drawing itself, and each subclass decides how samples become bars.
 */
package com.dordezo.prasarbharati.utils.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Common state of the audio visualizers: the samples to show, the paint, and how densely and fast
 * they are drawn. Subclasses set themselves up in setup(), called at the end of construction.
 */
public abstract class BaseVisualizer extends View {
    /** Share of the largest bar count to draw, from 0 to 1. */
    protected float density = 0.25f;
    protected AnimSpeed animationSpeed = AnimSpeed.MEDIUM;
    protected PositionGravity positionGravity = PositionGravity.BOTTOM;
    protected boolean visualizationEnabled = true;
    /**
     * Null until a subclass or a caller assigns samples.
     */
    protected short[] rawAudioSamples;
    protected Paint paint = new Paint();

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every visualizer starts white with a 4-pixel stroke unless setup changes the paint.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
        // setup runs inside the base constructor, before a subclass's own field initialisers and
        // constructor body. Fields the subclass assigns there are still unset while setup runs.
        setup();
    }

    public abstract void setup();

    public void setAnimationSpeed(AnimSpeed animSpeed) {
        animationSpeed = animSpeed;
    }
}
