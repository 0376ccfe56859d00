package runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable functions for Java callers (toSet, and those that Kotlin's set plus and minus use). */
public final class IterableOps {
    private IterableOps() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The elements as a collection: a collection as it is, else a copy of what the iterable gives. */
    public static <T> Collection<T> toCollection(Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return (Collection<T>) iterable;
        }
        Collection<T> copy = new ArrayList<>();
        for (T element : iterable) {
            copy.add(element);
        }
        return copy;
    }

    /** The iterable's size when it is a collection, else null. */
    public static Integer sizeOrNull(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : null;
    }

    /** Adds every element to the collection; true when it changed. */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }
}
