/*
 * Wraps any drawable as a Glide resource that reports the drawable's runtime class and does
 * nothing on recycle.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public final class GenericDrawableResource extends DrawableResource<Drawable> {

  public GenericDrawableResource(Drawable drawable) {
    super(drawable);
  }
  @Override
  public void recycle() {

    //no-op
  }

  public static Resource<Drawable> create(Drawable drawable) {
    return drawable != null ? new GenericDrawableResource(drawable) : null;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public @NonNull
  Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Counts 4 bytes per intrinsic pixel and never reports less than 1. A drawable with no
    // intrinsic size, -1 by -1, gives 4, while -1 by 20 gives -80 and is clamped to 1.
    return Math.max(1,
      drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }
}
