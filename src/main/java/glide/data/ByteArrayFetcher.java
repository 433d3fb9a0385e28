package glide.data;

import preconditions.ArgChecks;

import resource.DataResource;

/** Wraps a byte array as a {@link DataResource}. */

public class ByteArrayFetcher implements DataResource<byte[]> {
  public final byte[] bytes;

  public ByteArrayFetcher(byte[] bytes) {
    // Rejecting null here lets size() read the length unguarded.
    this.bytes = ArgChecks.checkNotNull(bytes);
  }

  @Override
  public void cleanup() {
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
  public int size() {
    return bytes.length;
  }

  @Override
  public Class<byte[]> getDataClass() {
    return byte[].class;
  }

}
