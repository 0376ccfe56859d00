/*
 * Caches lists of classes keyed by a triple of classes. get avoids allocating a key per lookup by
 * borrowing one spare key from an AtomicReference, refilling it, looking up under the map lock and
 * then returning it. put always stores a new key, because the spare one is changed by later
 * lookups.
 */
package o;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> get(Class<?> primnHierarchyClass, Class<?> relMediaHierarchyClass, Class<?> responseMediaClass) {
        // getAndSet(null) gives this caller sole use of the spare key. A concurrent caller finds
        // null and builds its own.
        MultiClassKey keyClassKey = this.cachedKey.getAndSet(null);
        if (keyClassKey == null) {
            keyClassKey = new MultiClassKey(primnHierarchyClass, relMediaHierarchyClass, responseMediaClass);
        } else {
            keyClassKey.set(primnHierarchyClass, relMediaHierarchyClass, responseMediaClass);
        }

        List classList;
        synchronized(this.cache) {
            classList = this.cache.get(keyClassKey);
        }

        this.cachedKey.set(keyClassKey);
        // Null when nothing is stored for the triple.
        return classList;
    }

    public void put(Class<?> primnHierarchyClass, Class<?> relMediaHierarchyClass, Class<?> responseMediaClass, List<Class<?>> mediaClasses) {
        synchronized(this.cache) {
            this.cache.put(new MultiClassKey(primnHierarchyClass, relMediaHierarchyClass, responseMediaClass), mediaClasses);
        }
    }
}
