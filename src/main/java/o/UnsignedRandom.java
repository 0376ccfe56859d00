package o;

import kotlin.random.Random;

/** Random unsigned 32-bit values. */
public final class UnsignedRandom {
    private UnsignedRandom() {
    }

    /** A random value of the range, both ends included, as the bits of an unsigned int. */
    public static int nextUInt(Random random, ProgressionRange range) {
        long from = range.getFirst() & 0xffffffffL;
        long to = range.getLast() & 0xffffffffL;
        return (int) random.nextLong(from, to + 1);
    }
}
