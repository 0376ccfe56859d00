/*
 * Saturating long arithmetic, plus lock-free compare-and-set loops that add to an AtomicLong
 * counter or take produced amounts off it. Long.MAX_VALUE is a sticky cap that the loops never
 * change. The bounded variants also leave Long.MIN_VALUE untouched.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongMath {
    /**
     * A sum that wraps below zero is replaced by Long.MAX_VALUE; for example, Long.MAX_VALUE + 1
     * becomes Long.MIN_VALUE and so returns Long.MAX_VALUE.
     */
    public static long addSaturated(long j, long j2) {
        long j3 = j + j2;
        return j3 < 0 ? Long.MAX_VALUE : j3;
    }

    public static long multiplySaturated(long j, long j2) {
        long j3 = j * j2;
        // When both operands fit in 31 bits their product fits in a long, so the division check
        // runs only for larger operands, where dividing back exposes a wrapped product.
        if ((j | j2) >>> 31 != 0 && j3 / j != j2) {
            return Long.MAX_VALUE;
        }
        return j3;
    }

    /**
     * Returns the value seen before the add. A failed compareAndSet means another thread changed
     * the counter, so the loop re-reads it and retries.
     */
    public static long addCapped(AtomicLong atomicLong, long j) {
        long j2;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j2, addSaturated(j2, j)));
        return j2;
    }

    public static long addCappedBounded(AtomicLong atomicLong, long j) {
        long j2;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j2, addSaturated(j2, j)));
        return j2;
    }

    public static long produced(AtomicLong atomicLong, long j) {
        long j2;
        long j3;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // Returns the new remaining count. For example, 5 requested and 7 produced gives -2,
            // which is reported through RxJavaPlugins.onError and stored as 0.
            j3 = j2 - j;
            if (j3 < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("More produced than requested: ");
                sb.append(j3);
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException(sb.toString()));
                j3 = 0;
            }
        } while (!atomicLong.compareAndSet(j2, j3));
        return j3;
    }

    public static long producedBounded(AtomicLong atomicLong, long j) {
        long j2;
        long j3;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (j2 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            j3 = j2 - j;
            if (j3 < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("More produced than requested: ");
                sb.append(j3);
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException(sb.toString()));
                j3 = 0;
            }
        } while (!atomicLong.compareAndSet(j2, j3));
        return j3;
    }
}
