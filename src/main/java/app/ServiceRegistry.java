/*
 * List of Glide encoders keyed by class, with register and get both synchronized on the instance.
 * get returns the encoder of the first entry whose type is the requested class or a supertype of
 * it, so registration order decides. For example, after register(Object.class, a) then
 * register(String.class, b), get(String.class) returns a. Null means no match, and duplicates are
 * kept.
 */
package app;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    static final class Entry<T> {
        final com.bumptech.glide.load.Encoder<T> encoder;
        private final Class<T> type;

        Entry(Class<T> cls, com.bumptech.glide.load.Encoder<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }

        boolean isAssignableTo(Class<?> cls) {
            return this.type.isAssignableFrom(cls);
        }
    }

    public <T> com.bumptech.glide.load.Encoder<T> get(Class<T> cls) {
        synchronized (this) {
            for (Entry<?> entry : this.entries) {
                if (entry.isAssignableTo(cls)) {
                    com.bumptech.glide.load.Encoder<T> encoder = (com.bumptech.glide.load.Encoder<T>) entry.encoder;
                    return encoder;
                }
            }
            return null;
        }
    }

    public <T> void register(Class<T> cls, com.bumptech.glide.load.Encoder<T> encoder) {
        synchronized (this) {
            this.entries.add(new Entry<>(cls, encoder));
        }
    }
}
