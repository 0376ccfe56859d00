/*
 * Singleton monotonic clock that returns SystemClock.elapsedRealtime milliseconds, which keep
 * counting through deep sleep; the private constructor forces callers through getInstance.
 */
package o;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements com.facebook.common.time.MonotonicClock {
    private static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

    public static ElapsedRealtimeClock getInstance() {
        return INSTANCE;
    }

    private ElapsedRealtimeClock() {
    }

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
