package support;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers as the Sendbird copy calls them (its MultipleFilesMessage).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** collectionSizeOrDefault(default): the size of a collection, the default for another iterable. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : defaultSize;
    }

    /** Iterable.toList(): a read-only copy. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** emptyList(). */
    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
