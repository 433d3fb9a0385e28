/*
 * Paints an animated gradient band across the drawable's bounds, driven by a Shimmer
 * configuration. setShimmer stores the configuration, picks the paint's transfer mode and rebuilds
 * both the shader and the animator. onBoundsChange resizes clipRect, rebuilds the shader for the
 * new size and may start the animation. On each frame the animator's listener calls
 * invalidateSelf, and draw reads the animated value to shift and rotate the shader through the
 * shared matrix. Drawing does nothing until a configuration is set and the bounds have a non-zero
 * size, because before then the paint has no shader.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFields;

public final class ShimmerDrawable extends Drawable {
    /**
     * Stays null until setShimmer receives a non-null Shimmer; draw, updateShader and
     * updateAnimator all return early while it is null.
     */
    @Nullable public ShimmerFields shimmer;
    /**
     * Replaced by a fresh ValueAnimator each time updateAnimator runs, so outside code should not
     * keep a reference to it.
     */
    @Nullable public ValueAnimator animator;

    /**
     * A single listener instance is reused on every rebuilt animator, so each animator drives a
     * redraw on each tick.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidateSelf();
                }
            };
    /**
     * Carries both the gradient shader and the transfer mode; draw paints clipRect with it.
     */
    public final Paint paint = new Paint();
    public final Rect clipRect = new Rect();
    /**
     * Reused every frame; draw resets it before building the rotation and translation.
     */
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public boolean isAnimating() {
        return animator != null && animator.isStarted();
    }

    /**
     * Starts only when the configuration asks for autoStart and a callback is attached, which lets
     * onBoundsChange start the animation once the drawable is laid out.
     */
    public void startIfReady() {
        if (animator != null && !animator.isStarted() && shimmer != null && shimmer.autoStart && getCallback() != null) {
            animator.start();
        }
    }

    public void setShimmer(@Nullable Shimmer shimmer) {
        this.shimmer = shimmer == null ? null : new ShimmerFields(shimmer);
        if (this.shimmer != null) {
            // DST_IN keeps what is already drawn and masks it by the gradient's alpha, while
            // SRC_IN paints the gradient colours only where something is already drawn; a null
            // Shimmer leaves the previous mode in place.
            paint.setXfermode(new PorterDuffXfermode(this.shimmer.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        // The shader comes first so the following invalidateSelf draws with the new gradient; the
        // animator rebuild keeps any running state.
        updateShader();
        updateAnimator();
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shader is still null when the bounds were zero-sized in every updateShader call so
        // far.
        if (shimmer == null || paint.getShader() == null) {
            return;
        }

        // The travel includes the tilt overhang so the band leaves the clip fully. Example:
        // 200x100 clip at tilt 20 gives tan ≈ 0.364 and translateWidth ≈ 236.4, so dx runs from
        // -236.4 to 236.4 and is 0 at value 0.5. Values past 1 (the repeat delay) keep the band
        // outside the clip.
        final float tiltTan = (float) Math.tan(Math.toRadians(shimmer.tilt));
        final float translateHeight = clipRect.height() + tiltTan * clipRect.width();
        final float translateWidth = clipRect.width() + tiltTan * clipRect.height();
        float dx = 0;
        float dy = 0;

        // The value runs from 0 to 1 plus repeatDelay divided by animationDuration; without an
        // animator it is 0, which places the band one full translate distance before the clip.
        float animatedPercent = animator != null ? (float) animator.getAnimatedValue() : 0f;

        // An unknown direction falls through to left-to-right.
        switch (shimmer.direction) {
            default:
            case Shimmer.Direction.LEFT_TO_RIGHT:
                dx = lerp(-translateWidth, translateWidth, animatedPercent);
                break;
            case Shimmer.Direction.RIGHT_TO_LEFT:
                dx = lerp(translateWidth, -translateWidth, animatedPercent);
                break;
            case Shimmer.Direction.TOP_TO_BOTTOM:
                // With the 200x100 clip at tilt 20, translateHeight is 100 + 0.364 * 200 ≈ 172.8,
                // so dy runs from -172.8 to 172.8.
                dy = lerp(-translateHeight, translateHeight, animatedPercent);
                break;
            case Shimmer.Direction.BOTTOM_TO_TOP:
                dy = lerp(translateHeight, -translateHeight, animatedPercent);
                break;
        }

        matrix.reset();
        // Rotating about the clip centre and then post-translating moves the tilted band along a
        // straight line through that centre.
        matrix.setRotate(shimmer.tilt, clipRect.width() / 2f, clipRect.height() / 2f);
        matrix.postTranslate(dx, dy);

        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(clipRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT when the shimmer may leave parts of the area see-through, otherwise
        // OPAQUE, including when no configuration is set.
        return shimmer != null && (shimmer.clipToChildren || shimmer.alphaShimmer) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    /**
     * Unlike startIfReady, this ignores autoStart, but it still requires an attached callback.
     */
    public void startShimmer() {
        if (animator != null && !isAnimating() && getCallback() != null) {
            animator.start();
        }
    }

    public void stopShimmer() {
        if (animator != null && isAnimating()) {
            animator.cancel();
        }
    }

    public final void updateShader() {
        final Rect bounds = getBounds();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();
        // With zero-sized bounds the previous shader, or none, is kept until onBoundsChange
        // supplies a real size.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return;
        }
        if (shimmer == null) {
            return;
        }

        // The gradient size is derived by the configuration from the drawable's bounds, so it can
        // differ from clipRect.
        final int width = shimmer.width(boundsWidth);
        final int height = shimmer.height(boundsHeight);

        final Shader shader;

        switch (shimmer.shape) {
            default:
            case Shimmer.Shape.LINEAR:
                // A vertical direction gets a vertical gradient, so it runs along the same axis as
                // the motion.
                final boolean vertical =
                        shimmer.direction == Shimmer.Direction.TOP_TO_BOTTOM
                                || shimmer.direction == Shimmer.Direction.BOTTOM_TO_TOP;
                final int endX = vertical ? 0 : width;
                final int endY = vertical ? height : 0;
                shader =
                        new LinearGradient(
                                0,
                                0,
                                endX,
                                endY,
                                shimmer.colors,
                                shimmer.positions,
                                Shader.TileMode.CLAMP);
                break;
            case Shimmer.Shape.RADIAL:
                shader =
                        new RadialGradient(
                                width / 2f,
                                height / 2f,
                                (float) (Math.max(width, height) / Math.sqrt(2)),
                                shimmer.colors,
                                shimmer.positions,
                                Shader.TileMode.CLAMP);
                break;
        }

        paint.setShader(shader);
    }

    public final void updateAnimator() {
        if (shimmer == null) {
            return;
        }

        boolean started = false;
        // The old animator is cancelled and stripped of its listener so it stops invalidating, and
        // its started state is remembered so the replacement can resume.
        if (animator != null) {
            started = animator.isStarted();
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        // Because the float cast applies before the division, the delay ratio is fractional. For
        // example, a duration of 1000 and a delay of 500 give the range 0 to 1.5 over 1500 ms: the
        // band crosses during the first 1000 ms and stays outside the clip for the last 500.
        animator = ValueAnimator.ofFloat(0f, 1f + (float) shimmer.repeatDelay / shimmer.animationDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(shimmer.repeatMode);
        animator.setRepeatCount(shimmer.repeatCount);
        animator.setDuration(shimmer.animationDuration + shimmer.repeatDelay);
        animator.addUpdateListener(updateListener);

        if (started) {
            animator.start();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        final int width = bounds.width();
        final int height = bounds.height();
        // clipRect sits at the origin with the bounds' size, and draw uses it both as the painted
        // area and as the basis for the rotation centre and travel distance.
        clipRect.set(0, 0, width, height);
        updateShader();

        startIfReady();
    }

    /**
     * Fractions above 1 extrapolate past endValue: lerp(-236.4, 236.4, 1.5) gives 472.8.
     */
    public final float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
