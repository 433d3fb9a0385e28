/*
 * Holds Glide ResourceEncoder registrations in order and, for a resource class, returns the first
 * encoder registered for that class or one of its supertypes. Lookup and registration lock the
 * same registry object.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
        encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
        final int size = encoders.size();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < size; i++) {
            final ResourceEncoderEntry<Z> entry = (ResourceEncoderEntry<Z>) encoders.get(i);
            // Example: if an entry for Object was added before one for Bitmap, a Bitmap lookup
            // returns the Object encoder, so the order of register calls decides the result.
            if (entry.handles(resourceClass)) {
                return entry.encoder;
            }
        }
        // null when no entry matches.
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
