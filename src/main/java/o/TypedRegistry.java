/*
 * Maps resource classes to Glide ResourceEncoders. lookup scans entries in registration order and
 * returns the first whose class is the requested class or a supertype of it, or null if none
 * match. Both methods lock on the registry.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class TypedRegistry {
    private final List<Entry<?>> entries = new ArrayList();

    public <Z> void register(Class<Z> resourceClass, com.bumptech.glide.load.ResourceEncoder<Z> handler) {
        synchronized (this) {
            this.entries.add(new Entry(resourceClass, handler));
        }
    }

    public <Z> com.bumptech.glide.load.ResourceEncoder<Z> lookup(Class<Z> resourceClass) {
        synchronized (this) {
            for (Entry entry : this.entries) {
                if (entry.matches(resourceClass)) {
                    return entry.provider;
                }
            }
            return null;
        }
    }

    static final class Entry<T> {
        private final Class<T> type;
        final com.bumptech.glide.load.ResourceEncoder<T> provider;

        Entry(Class<T> type, com.bumptech.glide.load.ResourceEncoder<T> handler) {
            this.type = type;
            this.provider = handler;
        }

        boolean matches(Class<?> other) {
            // An entry for Object matches every query, so if it is registered before String,
            // String lookups get the Object encoder.
            return this.type.isAssignableFrom(other);
        }
    }
}
