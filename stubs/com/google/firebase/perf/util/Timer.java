// Stand-in for Firebase Performance's timer (the SDK is not served).
package com.google.firebase.perf.util;

/**
 * The wall-clock time in microseconds now, counted on the monotonic clock from the timer's start.
 */
public final class Timer {
    private final long startWallMicros = System.currentTimeMillis() * 1000L;
    private final long startNanos = System.nanoTime();

    /** The current time, in microseconds since the epoch. */
    public long $values() {
        return startWallMicros + (System.nanoTime() - startNanos) / 1000L;
    }
}
