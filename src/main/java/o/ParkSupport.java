package o;

import java.util.concurrent.locks.LockSupport;

final class ParkSupport
{
    /**
     * A nanos value of zero or less returns from parkNanos immediately.
     */
    static void park(final Object blocker, long nanos) {
        // caps very long waits before parking
        nanos = Math.min(nanos, 2147483647999999999L);
        LockSupport.parkNanos(blocker, nanos);
    }
}
