/*
 * Besides the Guava-backed maps and sets, it builds arrays typed from a reference array and sets
 * weak keys on a MapMaker.
 */
package app;

import com.google.common.collect.MapMaker;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Thin factories that hand out Guava's collections behind the plain Map and Set interfaces,
 * so callers depend only on java.util types.
 */
public final class CollectionFactory {
    /**
     * expectedSize sizes the table so that many entries fit without rehashing. The linked variants
     * also keep insertion order.
     */
    public static <K, V> Map<K, V> newHashMapWithExpectedSize(int expectedSize) {
        return Maps.newHashMapWithExpectedSize(expectedSize);
    }

    public static <K, V> Map<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        return Maps.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    public static <E> Set<E> newHashSetWithExpectedSize(int expectedSize) {
        return Sets.newHashSetWithExpectedSize(expectedSize);
    }

    public static <E> Set<E> newLinkedHashSetWithExpectedSize(int expectedSize) {
        return Sets.newLinkedHashSetWithExpectedSize(expectedSize);
    }

    public static <K, V> Map<K, V> newHashMap() {
        return Maps.newHashMap();
    }

    public static <E> Set<E> newHashSet() {
        return Sets.newHashSet();
    }

    /**
     * Only reference's runtime component type is used, so newArray(new String[0], 3) returns a
     * String[3] of nulls.
     */
    static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    public static <T> T[] copyOfRange(Object[] original, int from, int to, T[] arrayOfNewType) {
        // arrayOfNewType supplies only the result class. An element that is not assignable to it
        // throws ArrayStoreException.
        return (T[]) Arrays.copyOfRange(original, from, to, arrayOfNewType.getClass());
    }

    public static MapMaker configureMapMaker(MapMaker source) {
        // weakKeys returns the same MapMaker, and maps built from it compare keys by identity.
        return source.weakKeys();
    }
}
