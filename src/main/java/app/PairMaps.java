/*
 * Lets Java call Kotlin's mapOf with Pair varargs; a later pair with an equal key replaces an
 * earlier one.
 */
package app;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf. */
public final class PairMaps {
    private PairMaps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
