/*
 * Caches Glide LoadPath objects keyed by data, resource and transcode class. get fills a reusable
 * MultiClassKey taken from keyHolder, reads the map under its lock and then hands the key back.
 * put stores a freshly built key, and a null path is stored as EMPTY_LOAD_PATH, so isEmptyPath can
 * tell a cached miss from a missing entry.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * Marker for cached misses: one decode path over Object with no decoders.
     */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    /**
     * Holds at most one spare key. getAndSet(null) lets only one thread take it; other threads
     * allocate a new one.
     */
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            // null here means nothing is cached; EMPTY_LOAD_PATH means a cached miss.
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key is returned for reuse only after the lookup. The map never holds this key,
        // because put stores its own.
        keyHolder.set(key);
        return result;
    }

    public final MultiClassKey acquireKey(Class<?> dataClass, Class<?> resourceClass,
                                     Class<?> transcodeClass) {
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // put always builds a new key, because the pooled key is changed by the next
            // acquireKey and would alter a stored entry.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path != null ? path : EMPTY_LOAD_PATH);
        }
    }
}
