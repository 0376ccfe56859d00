/*
 * Backs TimerSource with the platform: each scheduler wraps a new Handler on the given looper and
 * callback.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The system's clocks and handlers (o.TimerSource.DEFAULT). */
public class SystemTimerSource implements TimerSource {
    @Override
    public TimerHandler createScheduler(Looper looper, Handler.Callback callback) {
        return new TimerHandler(new Handler(looper, callback));
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public long uptimeMillis() {
        // Milliseconds since boot, not counting time the device spends in deep sleep.
        return SystemClock.uptimeMillis();
    }
}
