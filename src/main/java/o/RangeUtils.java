package o;

/**
 * Kotlin's coerceAtLeast for ints.
 */
final class RangeUtils {
    private RangeUtils() {
    }

    static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
