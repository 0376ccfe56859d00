package runtime;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's set helpers for Java callers: emptySet(), Set + Iterable, Set - Iterable. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> Set<T> emptySet() {
        return SetsKt.emptySet();
    }

    public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }

    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }
}
