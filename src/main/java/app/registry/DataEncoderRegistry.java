/*
 * Keeps Glide Encoder registrations in insertion order and returns the first one whose class
 * accepts a requested data class. Both methods synchronize on the registry, so registration and
 * lookup can run on different threads.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class DataEncoderRegistry {
    public final List<DataEncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
        entries.add(new DataEncoderEntry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(Class<T> dataClass) {
        final int size = entries.size();
        for (int i = 0; i < size; i++) {
            final DataEncoderEntry<T> entry = (DataEncoderEntry<T>) entries.get(i);
            // isAssignableFrom lets an entry for a supertype match its subclasses, so among
            // overlapping entries the one registered first wins.
            if (entry.handles(dataClass)) {
                return entry.encoder;
            }
        }
        // null means no registered encoder handles the class.
        return null;
    }

    public static final class DataEncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public DataEncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }

}
