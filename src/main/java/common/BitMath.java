/*
 * Integer helpers that round a value up to a power of two and check whether an index range lies
 * within a size.
 */
package common;

public final class BitMath {

    public static int findNextPositivePowerOfTwo(int value) {
        // Example: for 5, value-1 is 4, which has 29 leading zeros, so the result is 1<<3 = 8. An
        // exact power such as 8 returns itself.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    public static int safeFindNextPositivePowerOfTwo(int value) {
        // Clamps the result to the range 1 to 2^30, the largest power of two a positive int can
        // hold.
        return value <= 0 ? 1 : value >= 0x40000000 ? 0x40000000 : findNextPositivePowerOfTwo(value);
    }

    public static boolean isOutOfBounds(int startIndex, int fence, int size) {
        // OR-ing the terms gives a negative result when any one of them is negative. That covers a
        // negative input, a sum that overflowed, or a start plus fence that goes past size.
        return (startIndex | fence | (startIndex + fence) | (size - (startIndex + fence))) < 0;
    }
}
