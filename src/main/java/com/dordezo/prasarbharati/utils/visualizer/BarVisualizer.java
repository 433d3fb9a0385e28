/*
 * Draws raw 16-bit audio samples as animated vertical bars that rise from the bottom of the
 * canvas. Each cycle lasts animationSteps frames. At the start of a cycle, the previous targets
 * become the start heights and new targets are read from the samples. Every frame then moves each
 * bar linearly between its start and target. setRawAudioSamples swaps in new samples and requests
 * a redraw.
 */
package com.dordezo.prasarbharati.utils.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.Random;

public class BarVisualizer extends BaseVisualizer {
    public Random random;
    public int barCount;
    public float barWidth;
    public Rect clipBounds;
    public int stepIndex;
    public int animationSteps;
    public float[] barHeights;
    public float[] targetHeights;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup() {
        // Density 3.0 gives 360 bars; any result below 3 is raised to 3.
        barCount = (int) (density * 120f);

        if (barCount < 3)
            barCount = 3;

        // -1 marks the width as not yet measured, so the first onDraw sizes the bars from the
        // canvas.
        barWidth = -1;
        stepIndex = 0;

        setAnimationSpeed(animationSpeed);

        random = new Random();
        clipBounds = new Rect();

        barHeights = new float[barCount];
        targetHeights = new float[barCount];
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (barWidth == -1) {
            canvas.getClipBounds(clipBounds);

            // The division is on ints, so a 1080-pixel canvas with 360 bars gives 3 pixels per
            // bar.
            barWidth = canvas.getWidth() / barCount;

            for (int index = 0; index < barHeights.length; index++) {
                barHeights[index] = positionGravity == PositionGravity.TOP ? clipBounds.top : clipBounds.bottom;
                targetHeights[index] = barHeights[index];
            }
        }

        if (visualizationEnabled && rawAudioSamples != null) {
            if (rawAudioSamples.length == 0)
                return;

            if (stepIndex == 0) {
                // This is read before the loop overwrites the targets, so it is one of the
                // previous cycle's heights; it becomes the last bar's target.
                float randomTargetHeight = targetHeights[random.nextInt(barCount)];

                for (int index = 0; index < barHeights.length; index++) {
                    // The int division truncates before ceil runs. With 1024 samples and 360 bars
                    // the stride is 2, so bar 0 reads sample 2.
                    int audioRawIndex = (int) Math.ceil(rawAudioSamples.length / barCount * (index + 1));

                    int height =  0;

                    if (audioRawIndex < rawAudioSamples.length)
                        height = canvas.getHeight() + (short) (Math.abs(rawAudioSamples[audioRawIndex]) + 32768) * canvas.getHeight() / 32768;

                    float targetHeight = positionGravity == PositionGravity.TOP ? clipBounds.bottom - height : clipBounds.top + height;

                    barHeights[index] = targetHeights[index];
                    targetHeights[index] = targetHeight;
                }

                targetHeights[barHeights.length - 1] = randomTargetHeight;
            }

            stepIndex++;

            for (int index = 0; index < barHeights.length; index++) {
                // stepIndex runs from 1 to animationSteps, so with 4 steps a bar covers 25%, 50%,
                // 75% and then 100% of the distance.
                float currentHeight = barHeights[index] + ((float) stepIndex / animationSteps) * (targetHeights[index] - barHeights[index]);

                canvas.drawLine(index * barWidth + barWidth/2, canvas.getHeight(), index * barWidth + barWidth/2, currentHeight, paint);
            }

            if (stepIndex == animationSteps)
                stepIndex = 0;
        }

        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(AnimSpeed animSpeed) {
        super.setAnimationSpeed(animSpeed);
        // The first AnimSpeed constant gives 4 frames per cycle, and each later constant gives one
        // frame fewer.
        animationSteps = 4 - animationSpeed.ordinal();
    }

    public void setRawAudioSamples(short[] samples) {
        rawAudioSamples = samples;
        invalidate();
    }
}
