package app.keys;

import java.security.MessageDigest;

import d4.b_2;
import z4.k_2;

/** A key that wraps an object; it is compared by the object's equality and digested by its string form. */
public final class ObjectKey implements b_2 {

    public final Object key;

    public ObjectKey(Object key) {
        this.key = k_2.d(key);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Keys that are equal should have equal toString output, or the digest and equals
        // disagree. The bytes are encoded with the charset in b_2.a.
        messageDigest.update(key.toString().getBytes(b_2.a));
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
