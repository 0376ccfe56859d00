/*
 * Abstracts clock reads and scheduler creation for a Looper; DEFAULT is one shared
 * SystemTimerSource.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public interface TimerSource {
    public static final TimerSource DEFAULT = new SystemTimerSource();

    TimerHandler createScheduler(Looper looper, Handler.Callback callback);

    long nanoTime();

    long uptimeMillis();
}
