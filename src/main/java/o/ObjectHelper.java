/*
 * Static helpers for null checks, null-safe equality, positivity checks and three-way comparison
 * of ints and longs.
 */
package o;

public abstract class ObjectHelper {
    public static Object requireNonNull(Object obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Two nulls are equal, and a null first argument against a non-null second is unequal
        // without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        // For example, checkPositive(0, "n") throws "n > 0 required but it was 0".
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }

    /**
     * Comparing instead of subtracting keeps results right at the extremes, such as MIN_VALUE
     * against 1.
     */
    public static int compareInt(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }

    public static int compareLong(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j > j2 ? 1 : 0;
    }

    static final class EqualsFunction implements EqualsPredicate {
        @Override
        public boolean isEqual(Object obj, Object obj2) {
            return ObjectHelper.areEqual(obj, obj2);
        }
    }

    static {
        new EqualsFunction();
    }
}
