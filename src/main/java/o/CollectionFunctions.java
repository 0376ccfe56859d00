package o;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection builders: values(element) is listOf(element), and
 * the 8-argument values is joinToString with its default-argument mask (bit 0 separator, 1 prefix,
 * 2 postfix, 3 limit, 4 truncated, 5 transform: a set bit takes the default).
 */
public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    /** sortedWith(comparator): a sorted copy of the items. */
    public static <T> List<T> Instrument(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> values(T element) {
        return Collections.singletonList(element);
    }

    /** listOf(elements). */
    public static <T> List<T> $values(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> String values(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                    int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** emptyList(). */
    public static <T> List<T> valueOf() {
        return CollectionsKt.emptyList();
    }

    /** collectionSizeOrDefault(default): the size of a collection, the default for another iterable. */
    public static int valueOf(Iterable<?> items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : defaultSize;
    }

    /** Iterable.toSet(). */
    public static <T> java.util.Set<T> a(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** List.firstOrNull(). */
    public static <T> T invoke(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** List.lastOrNull(). */
    public static <T> T HaptikSDK$c(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** mutableListOf(*elements): a list of its own that the caller may sort. */
    @SafeVarargs
    public static <T> List<T> valueOf(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** List.lastIndex. */
    public static <T> int $values(List<? extends T> items) {
        return CollectionsKt.getLastIndex(items);
    }

    /** Iterable.minus(other): the items not in other, in order. */
    public static <T> List<T> valueOf(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.minus(items, other);
    }
}
