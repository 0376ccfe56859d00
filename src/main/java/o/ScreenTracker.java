/*
 * Times screen loads through one shared instance: start stores the current time under the screen
 * name, and stop removes it and logs the elapsed milliseconds.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import common.AppLogger;

/** Measures how long a screen's load takes, from start to stop, and logs it. */
public final class ScreenTracker {
    private static final ScreenTracker INSTANCE = new ScreenTracker();
    private final Map<String, Long> started = new HashMap<>();

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(String screenName) {
        // A second start before stop replaces the earlier time.
        started.put(screenName, System.currentTimeMillis());
    }

    public synchronized void stop(String screenName) {
        Long start = started.remove(screenName);
        // A stop with no pending start logs nothing.
        if (start != null) {
            AppLogger.log(screenName + " loaded in " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
