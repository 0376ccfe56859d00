/*
 * Null-safe equality: true for the same reference or first.equals(second).
 */
package o;

public final class HalfKt {
    public static boolean areEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }
}
