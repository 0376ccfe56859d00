/*
 * Creates a thread-safe hash map sized for the given initial capacity.
 */
package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapFactory {
    public static final <K, V> Map<K, V> newConcurrentMap(int initialCapacity) {
        return (Map) new ConcurrentHashMap<>(initialCapacity);
    }
}
