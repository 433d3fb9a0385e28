/*
 * Decodes animated WebP images for Glide on API 28 and later through the platform ImageDecoder.
 * The two static factories wrap one shared core in a ByteBuffer adapter or an InputStream adapter.
 * Each adapter's handles() checks the header with the given parsers, and its decode() turns the
 * input into an ImageDecoder.Source for the core decode. The core decodes with Glide's
 * DefaultOnHeaderDecodedListener so the requested size and options apply. It wraps the resulting
 * AnimatedImageDrawable in a Resource whose recycle stops playback.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(28)
public final class AnimatedWebpDecoder {

  public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> streamDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  public final List<ImageHeaderParser> parsers;
  public final ArrayPool pool;

  public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool pool) {
    this.parsers = parsers;
    this.pool = pool;
  }

  /**
   * Any drawable other than AnimatedImageDrawable is rejected with an IOException. ImageDecoder
   * returns a different drawable type when the source is not animated, so a header that reported
   * animation but decodes as a still image fails here instead of being returned.
   */
  public Resource<Drawable> decode(
      ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    Drawable result =
        ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
    if (!(result instanceof AnimatedImageDrawable)) {
      throw new IOException("Received unexpected drawable type for animated webp, failing: "
          + result);
    }
    return new AnimatedDrawableResource((AnimatedImageDrawable) result);
  }

  /**
   * Reads the stream header through the parser list, with the array pool supplying temporary
   * buffers. It returns true only for the ANIMATED_WEBP type, so still WebP and other formats are
   * left to other decoders.
   */
  public boolean isAnimatedWebpStream(InputStream is) throws IOException {
    return typeIsAnimatedWebp(ImageHeaderParserUtils.getType(parsers, is, pool));
  }

  public boolean isAnimatedWebpBuffer(ByteBuffer byteBuffer) throws IOException {
    return typeIsAnimatedWebp(ImageHeaderParserUtils.getType(parsers, byteBuffer));
  }

  public final boolean typeIsAnimatedWebp(ImageHeaderParser.ImageType type) {
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    /**
     * Estimates memory as width × height × 2 × bytes per ARGB_8888 pixel, so a 100×50 animation at
     * 4 bytes per pixel reports 100 × 50 × 2 × 4 = 40,000.
     */
    @Override
    public int getSize() {

      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * 2 * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
    }

    /**
     * Stops playback and removes the registered animation callbacks, so listeners for animation
     * start and end are no longer notified after recycling.
     */
    @Override
    public void recycle() {
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {

    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
        throws IOException {
      return decoder.isAnimatedWebpBuffer(source);
    }

    @Override
    public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height,
        @NonNull Options options) throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
      return decoder.decode(imageSource, width, height, options);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {

    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
        throws IOException {
      return decoder.isAnimatedWebpStream(source);
    }

    @Override
    public Resource<Drawable> decode(@NonNull InputStream source, int width, int height,
        @NonNull Options options) throws IOException {
      // The whole stream is read into a ByteBuffer first, because the ImageDecoder source here is
      // built from a buffer rather than from the stream.
      ImageDecoder.Source imageSource =
          ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decode(imageSource, width, height, options);
    }
  }
}
