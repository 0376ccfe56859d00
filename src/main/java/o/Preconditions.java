/*
 * Static argument checks and comparisons: null checks that throw NullPointerException with a
 * supplied message, positivity checks that throw IllegalArgumentException, null-tolerant equality,
 * and three-way comparison for int and long. ObjectEquals exposes areEqual as a BiPredicate.
 */
package o;

import java.util.function.BiPredicate;

public final class Preconditions {
    static {
        new ObjectEquals();
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // The identity test makes two nulls equal; otherwise a null first argument gives false,
        // and a non-null one decides through its own equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Zero and negatives are rejected, so checkPositive(0, "count") throws with the message "count
     * > 0 required but it was 0".
     */
    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" > 0 required but it was ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static long checkPositive(long j, String str) {
        if (j > 0) {
            return j;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" > 0 required but it was ");
        sb.append(j);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Returns -1, 0 or 1 by comparing rather than subtracting, so extreme values such as
     * Long.MIN_VALUE against 1 cannot overflow.
     */
    public static int compare(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j > j2 ? 1 : 0;
    }

    public static int compare(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }

    /** A non-null parameter that came in null: NullPointerException naming the parameter. */
    public static void checkNotNullParameter(Object obj, String paramName) {
        if (obj == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    /** A platform value that must not be null: NullPointerException naming the expression. */
    public static void checkNotNullExpressionValue(Object obj, String expression) {
        if (obj == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Returns obj unchanged when it is non-null; otherwise obj2 is used as the exception message.
     */
    public static Object requireNonNull(Object obj, Object obj2) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException((String) obj2);
    }

    static final class ObjectEquals implements BiPredicate<Object, Object> {
        @Override
        public final boolean test(Object obj, Object obj2) {
            return areEqual(obj, obj2);
        }
    }
}
