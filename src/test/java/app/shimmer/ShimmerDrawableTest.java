/*
 * Draws a shimmer drawable onto a Robolectric canvas whose drawRect is overridden to capture the
 * rectangle and the gradient shader's local matrix. The translation in that matrix shows where the
 * highlight band sits: at the start of a right-to-left sweep, and during the pause between
 * repeats.
 */
package app.shimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.shimmer.Shimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShimmerDrawableTest {

    @Test
    public void drawSweepsAGradientBandOverTheBounds() {
        ShimmerDrawable drawable = new ShimmerDrawable();
        // A tilt of 0 keeps the band upright, so its placement is purely horizontal and the
        // expected MTRANS_Y is 0.
        drawable.setShimmer(new Shimmer.ColorHighlightBuilder().setTilt(0)
                .setDirection(Shimmer.Direction.RIGHT_TO_LEFT).build());
        drawable.setBounds(0, 0, 100, 40);

        final Rect[] drawn = new Rect[1];
        final Matrix local = new Matrix();
        // The subclass records what draw hands to drawRect instead of reading pixels; copying r
        // keeps the rectangle even if the caller reuses its instance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect r, Paint paint) {
                drawn[0] = new Rect(r);
                assertTrue(paint.getShader() instanceof LinearGradient);
                paint.getShader().getLocalMatrix(local);
            }
        };
        drawable.draw(canvas);

        // The full 100 by 40 bounds are filled each time; the band moves through the shader's
        // matrix, not through the rectangle.
        assertEquals(new Rect(0, 0, 100, 40), drawn[0]);
        float[] values = new float[9];
        local.getValues(values);
        // Right to left starts one band width to the right of the clip.
        assertEquals(100f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void aRepeatDelayKeepsTheBandOutsideTheClipAfterTheSweep() {
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.setShimmer(new Shimmer.ColorHighlightBuilder().setTilt(0)
                .setDuration(1000).setRepeatDelay(500).build());
        drawable.setBounds(0, 0, 100, 40);
        // 1250 ms into a 1500 ms cycle lies in the delay after the 1000 ms sweep.
        drawable.animator.setCurrentPlayTime(1250);

        final Matrix local = new Matrix();
        drawable.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect r, Paint paint) {
                paint.getShader().getLocalMatrix(local);
            }
        });
        float[] values = new float[9];
        local.getValues(values);
        // A translation of 100 or more puts the band past the 100-pixel-wide bounds, so none of it
        // is visible during the delay.
        assertTrue(values[Matrix.MTRANS_X] >= 100f);
    }
}
