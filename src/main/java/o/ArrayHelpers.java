package o;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array helpers for Java callers: Instrument is Array.contains(element), ah$a is
 * Array.firstOrNull(), valueOf is ByteArray.copyOfRange(from, to).
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static <T> boolean Instrument(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static <T> T ah$a(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static byte[] valueOf(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
