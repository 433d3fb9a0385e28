package app.registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

/**
 * A cache for {@code List<Class<?>>} from a data to transcode class.
 */
public class ResourceClassCache {
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    /**
     * Returns a previously put list of resource classes, or null if no list has been previously put.
     */
    public List<Class<?>> getResourceClasses(
            Class<?> dataClass, Class<?> registeredResourceClass, Class<?> transcodeClass) {
        // Takes the shared key if free, otherwise builds one. Two concurrent callers therefore
        // never mutate the same key.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, registeredResourceClass, transcodeClass);
        } else {
            key.set(dataClass, registeredResourceClass, transcodeClass);
        }

        List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // put always builds a fresh key, so returning this one for reuse cannot alter a stored map
        // key.
        keyHolder.set(key);

        // Null only when nothing was put for these classes. An empty list put earlier comes back
        // as is.
        return result;
    }

    public void putResourceClasses(
            Class<?> dataClass,
            Class<?> registeredResourceClass,
            Class<?> transcodeClass,
            List<Class<?>> resourceClasses) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, registeredResourceClass, transcodeClass), resourceClasses);
        }
    }
}
