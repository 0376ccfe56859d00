package o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builders (mapOf of one pair, or of several).
 */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** An empty map to fill (the React route params of a screen that takes none). */
    public static <K, V> Map<K, V> createMap() {
        return new java.util.HashMap<>();
    }

    /** Map.toList(): the entries as pairs, in the map's order. */
    public static <K, V> java.util.List<Pair<K, V>> copyToList(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toList(map);
    }

    /** The capacity of a hash map that holds the given number of entries without growing (Kotlin's). */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Map.toMutableMap(): a copy of the map that keeps its order and may be changed. */
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return new java.util.LinkedHashMap<>(map);
    }
}
