/*
 * Wraps Objects.equals: two nulls are equal, one null is not.
 */
package o;

import java.util.Objects;

/**
 * Null-safe equality.
 */
final class EqualityUtils {
    private EqualityUtils() {
    }

    static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
