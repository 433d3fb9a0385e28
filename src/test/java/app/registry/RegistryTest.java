/*
 * Exercises four lookup structures: an encoder registry searched by class, a transcoder registry
 * ordered by named buckets, a load-path cache that remembers misses, and object keys that feed a
 * disk cache digest. Each test builds its object directly and checks only the results of lookups
 * or comparisons.
 */
package app.registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.keys.ObjectKey;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RegistryTest {

    @Test
    public void encoderLookupTakesTheFirstEntryThatHandlesTheClass() {
        DataEncoderRegistry registry = new DataEncoderRegistry();
        Encoder<CharSequence> text = (data, file, options) -> true;
        Encoder<String> strings = (data, file, options) -> true;
        registry.register(CharSequence.class, text);
        registry.register(String.class, strings);

        // String is assignable to CharSequence, so the CharSequence entry, registered first, wins
        // over the exact String entry; Integer matches neither entry, so the lookup gives null.
        assertSame(text, registry.getEncoder(String.class));
        assertNull(registry.getEncoder(Integer.class));
    }

    @Test
    public void transcodersComeInBucketPriorityOrder() {
        TranscoderRegistry registry = new TranscoderRegistry();
        ResourceTranscoder<Object, String> late = (resource, options) -> null;
        ResourceTranscoder<Object, CharSequence> early = (resource, options) -> null;
        registry.register("late", late, Object.class, String.class);
        registry.register("early", early, Object.class, CharSequence.class);
        // Only "early" is named in the priority list, and the expected order puts it ahead of
        // "late", so a listed bucket comes before an unlisted one here.
        registry.setBucketPriority(Collections.singletonList("early"));

        // Both transcoders take Object, which covers a String resource, and both produce something
        // a CharSequence target accepts, so both are returned, ordered by bucket rather than by
        // registration; the resource classes follow the same order.
        assertEquals(Arrays.asList(early, late), registry.getTranscoders(String.class, CharSequence.class));
        assertEquals(Arrays.asList(CharSequence.class, String.class),
                registry.getResourceClasses(String.class, CharSequence.class));
        // No registered transcoder produces Integer, so the result is an empty list rather than
        // null.
        assertTrue(registry.getTranscoders(String.class, Integer.class).isEmpty());
    }

    @Test
    public void loadPathCacheTellsANeverPutKeyFromACachedMissingPath() {
        LoadPathCache cache = new LoadPathCache();
        assertNull(cache.get(byte[].class, Object.class, String.class));

        // Putting null records a known miss: get then returns a marker that isEmptyPath
        // recognises, while a key that was never put still returns null.
        cache.put(byte[].class, Object.class, String.class, null);
        assertTrue(cache.isEmptyPath(cache.get(byte[].class, Object.class, String.class)));
        assertNull(cache.get(byte[].class, Object.class, Integer.class));
    }

    @Test
    public void objectKeysOfEqualObjectsAreEqualAndDigestAlike() throws Exception {
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertFalse(new ObjectKey("a").equals(new ObjectKey("b")));
        assertArrayEquals(digest(new ObjectKey("a")), digest(new ObjectKey("a")));
        assertFalse(Arrays.equals(digest(new ObjectKey("a")), digest(new ObjectKey("b"))));
    }

    /**
     * Runs the key's bytes through a fresh SHA-256 digest and returns the hash, so two keys can be
     * compared by what they add to a disk cache key.
     */
    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
