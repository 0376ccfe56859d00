package runtime;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers for Java callers: asList is Array.asList(). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
