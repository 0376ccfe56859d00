package common;

import android.os.SystemClock;

/**
 * The clock that a load task (common/LoadTask) takes its start time from: the milliseconds since
 * boot, as Android's elapsed-realtime clock counts them.
 */
public final class LoadTimer {
    private LoadTimer() {
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }
}
