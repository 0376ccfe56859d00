package app;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * The event transport's time module: the wall-time clock that stamps events and the uptime clock
 * that measures their durations, handed on to datatransport's own clocks.
 */
public final class LightColorModule {
    private LightColorModule() {
    }

    /** The wall-time clock (datatransport's event clock). */
    public static LightColor enabledColor() {
        return new WallTimeClock()::getTime;
    }

    /** The uptime clock (datatransport's monotonic clock). */
    public static LightColor patternColor() {
        return new UptimeClock()::getTime;
    }
}
