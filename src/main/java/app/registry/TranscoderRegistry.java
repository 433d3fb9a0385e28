/*
 * Stores ResourceTranscoder entries in named buckets. Queries walk bucket names in bucketOrder,
 * and the entries within each bucket in insertion order. register creates a bucket on first use
 * through getBucket, which also appends the name to bucketOrder. setBucketPriority reorders the
 * names and keeps unlisted ones at the end. Every registry method is synchronized, and both
 * queries return new lists.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Contains a map of transcoders that have been registered with their associated Resource and
 * Transcode classes in priority buckets.
 */
public class TranscoderRegistry {
    public final Map<String, List<TranscoderEntry<?, ?>>> buckets = new HashMap<>();
    public final List<String> bucketOrder = new ArrayList<>();

    public synchronized <T, R> void register(
            String bucket,
            ResourceTranscoder<T, R> transcoder,
            Class<T> dataClass,
            Class<R> transcodeClass) {
        // The transcodeClass argument is stored as the entry's resourceClass.
        getBucket(bucket).add(new TranscoderEntry<>(dataClass, transcodeClass, transcoder));
    }

    public synchronized <T, R> List<ResourceTranscoder<T, R>> getTranscoders(
            Class<T> dataClass, Class<R> transcodeClass) {
        List<ResourceTranscoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> bucketEntries = buckets.get(bucket);
            // bucketOrder can name buckets that setBucketPriority listed but nothing was
            // registered into, so a missing bucket is skipped.
            if (bucketEntries == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> entry : bucketEntries) {
                if (entry.handles(dataClass, transcodeClass)) {
                    //noinspection unchecked
                    result.add((ResourceTranscoder<T, R>) entry.transcoder);
                }
            }
        }
        return result;
    }

    /**
     * Returns the internal list itself, so entries added to it are seen by later queries. Called
     * from register, it just re-enters the lock already held.
     */
    public final synchronized List<TranscoderEntry<?, ?>> getBucket(String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }

        List<TranscoderEntry<?, ?>> bucketEntries = buckets.get(bucket);
        if (bucketEntries == null) {
            bucketEntries = new ArrayList<>();
            buckets.put(bucket, bucketEntries);
        }

        return bucketEntries;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> dataClass, Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> bucketEntries = buckets.get(bucket);
            if (bucketEntries == null) {
                continue;
            }

            for (TranscoderEntry<?, ?> entry : bucketEntries) {
                if (entry.handles(dataClass, transcodeClass)) {
                    // contains compares classes by equality, so each class appears once, at the
                    // position of its first match.
                    if (!result.contains(entry.resourceClass)) {
                        //noinspection unchecked
                        result.add((Class<R>) entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sets the bucket priority list.
     */
    public synchronized void setBucketPriority(List<String> priority) {
        // Example: order [a, b, c] with priority [c, x] becomes [c, x, a, b]. Listed names come
        // first in the given order, then the rest in their old order.
        List<String> previousPriority = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : priority) {
            bucketOrder.add(bucket);
        }
        for (String bucket : previousPriority) {
            if (!priority.contains(bucket)) {
                bucketOrder.add(bucket);
            }
        }
    }

    public static class TranscoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<T, R> transcoder;

        public TranscoderEntry(
                Class<T> dataClass,
                Class<R> resourceClass,
                ResourceTranscoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's data class must equal the query's or be a supertype of it, and its output
         * class must equal the query's second class or be a subtype of it. Example: an entry from
         * Bitmap to BitmapDrawable matches a query for Bitmap to Drawable.
         */
        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
