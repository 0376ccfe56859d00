/*
 * Lets Java pass varargs straight to Kotlin's listOf; no arguments give an empty list.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(vararg) for Java callers. */
public final class TextLists {
    private TextLists() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
