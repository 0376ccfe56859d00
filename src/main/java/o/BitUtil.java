package o;

/** Sizes for power-of-two hash tables (ObjectHashSet masks its slots with capacity - 1). */
public final class BitUtil {
    private BitUtil() {
    }

    /** The smallest power of two that is at least value (value > 0). */
    public static int $values(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
