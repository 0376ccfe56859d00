package o;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map builder: values(pairs) is mapOf(pairs), a map that
 * keeps the pairs' order.
 */
public final class MapBuilders {
    private MapBuilders() {
    }

    @SuppressWarnings("rawtypes")
    public static Map values(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** hashMapOf(pairs). */
    @SuppressWarnings("rawtypes")
    public static java.util.HashMap $values(Pair... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    /** mapOf(pair): a map of one entry. */
    public static <K, V> Map<K, V> valueOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** emptyMap(). */
    public static <K, V> Map<K, V> InstrumentAction() {
        return MapsKt.emptyMap();
    }

    /** mapCapacity(expectedSize): a hash map's capacity for that many entries. */
    public static int InstrumentAction(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Map.plus(other): the entries of both, other's winning on a shared key. */
    public static <K, V> Map<K, V> valueOf(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        return MapsKt.plus(map, other);
    }

    /** mapOf(pair), as the wallet unlink's status event calls it. */
    public static <K, V> Map<K, V> InstrumentAction(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
