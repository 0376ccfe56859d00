/*
 * Measures elapsed milliseconds on Android's elapsedRealtimeNanos clock, which keeps counting
 * through device sleep.
 */
package o;

import android.os.SystemClock;

public final class SplashScreenParamKey {
    private static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    public static long elapsedNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * start must come from elapsedNanos(); 2,500,000 ns later this returns 2.5.
     */
    public static double elapsedSince(long start) {
        return NANOS_TO_MILLIS * ((double) (elapsedNanos() - start));
    }
}
