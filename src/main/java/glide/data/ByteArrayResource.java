/*
 * Lets a byte array travel through Glide as a resource: the array is stored once, handed out as
 * is, and its length stands as the size.
 */
package glide.data;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/** Wraps a byte array as a {@link Resource}. */

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    // Rejecting null here lets getSize() read the length unguarded.
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  /**
   * The array is not pooled, so there is nothing to give back.
   */
  @Override
  public void recycle() {
    // Do nothing.
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

}
