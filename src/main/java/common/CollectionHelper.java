package common;

import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Collections built from arrays, as Kotlin's collection functions build them.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
