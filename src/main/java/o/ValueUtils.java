/*
 * Stateless static helpers for absolute value, non-empty string checks and identity.
 */
package o;

public class ValueUtils {

    public static int abs(int number) {
        // Integer.MIN_VALUE comes back negative.
        return Math.abs(number);
    }

    public static boolean isNotEmpty(String string)
    {
        return string != null && !string.isEmpty();
    }

    public static <T> T identity(T t) {
        return t;
    }
}
