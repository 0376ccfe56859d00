package app;

import com.google.common.collect.CompactHashMap;
import com.google.common.collect.CompactHashSet;
import com.google.common.collect.CompactLinkedHashMap;
import com.google.common.collect.CompactLinkedHashSet;
import com.google.common.collect.MapMaker;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Thin factories that hand out Guava compact collections behind the plain Map and Set interfaces,
 * so callers depend only on java.util types.
 */
public final class CollectionFactory {
    public static <K, V> Map<K, V> newHashMapWithExpectedSize(int expectedSize) {
        return CompactHashMap.createWithExpectedSize(expectedSize);
    }

    public static <K, V> Map<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        return CompactLinkedHashMap.createWithExpectedSize(expectedSize);
    }

    public static <E> Set<E> newHashSetWithExpectedSize(int expectedSize) {
        return CompactHashSet.createWithExpectedSize(expectedSize);
    }

    public static <E> Set<E> newLinkedHashSetWithExpectedSize(int expectedSize) {
        return CompactLinkedHashSet.createWithExpectedSize(expectedSize);
    }

    public static <K, V> Map<K, V> newHashMap() {
        return CompactHashMap.create();
    }

    public static <E> Set<E> newHashSet() {
        return CompactHashSet.create();
    }

    /**
     * The new array takes the runtime component type of reference, not T's erasure, so a String[]
     * reference yields a String[]; reference must not be null.
     */
    static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    public static <T> T[] copyOfRange(Object[] original, int from, int to, T[] arrayOfNewType) {
        // The result has the runtime class of arrayOfNewType; an element of original that is not
        // assignable to it makes Arrays.copyOfRange throw ArrayStoreException.
        return (T[]) Arrays.copyOfRange(original, from, to, arrayOfNewType.getClass());
    }

    public static MapMaker configureMapMaker(MapMaker source) {
        return source.ah$b();
    }
}
