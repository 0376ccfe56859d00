/*
 * Wraps a long whose 64 bits are read as an unsigned number. Comparison uses kotlin ulongCompare
 * and toString prints unsigned decimal, so raw -1 prints 18446744073709551615 and sorts above raw
 * 1. Equality and hashing use the raw bits directly. Instances come only from of, because the
 * constructor is private.
 */
package core;

/**
 * long 整型封装
 */
public final class LongValue implements Comparable {
    /**
     * Throws ClassCastException if other is not a LongValue.
     */
    public int compareTo(Object other) {
        long otherRaw = ((LongValue)other).raw();
        return kotlin.UnsignedKt.ulongCompare(this.raw(), otherRaw);
    }

    public String toString() {
        return format(this.value);
    }

    private LongValue(long value) {
        this.value = value;
    }

    public static final LongValue of(long value) {
        return new LongValue(value);
    }

    public static String format(long raw) {
        return kotlin.UnsignedKt.ulongToString(raw, 10);
    }

    public static int hashRaw(long raw) {
        return Long.hashCode(raw);
    }

    public static long rawOf(long raw) {
        return raw;
    }

    /**
     * Matches only LongValue instances with identical raw bits; a boxed Long with the same number
     * is not equal.
     */
    public static boolean equalsRaw(long a, Object b) {
        if (!(b instanceof LongValue)) {
            return false;
        } else {
            return a == ((LongValue)b).raw();
        }
    }

    public final long raw() {
        return this.value;
    }

    public int hashCode() {
        return hashRaw(this.value);
    }

    public boolean equals(Object b) {
        return equalsRaw(this.value, b);
    }

    private final long value;

    /**
     * Carries no state; the public constructor ignores its byte argument, and MARKER is the one
     * shared instance created here.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public static final Marker MARKER = new Marker((byte) 0);
}
