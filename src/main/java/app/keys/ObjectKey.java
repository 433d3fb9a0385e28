package app.keys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/** A key that wraps an object; it is compared by the object's equality and digested by its string form. */
public final class ObjectKey implements Key {

    public final Object key;

    public ObjectKey(Object key) {
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Keys that are equal should have equal toString output, or the digest and equals
        // disagree. The bytes are encoded with the charset in Key.CHARSET.
        messageDigest.update(key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            return key.equals(objectKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + key +
                '}';
    }
}
