package util;

import android.util.Log;

import player.TrackLogger;

/**
 * The video player's log (VideoSource, SSAI, o.Converters): each message goes to Android's log with
 * its priority and tag. A null message (an exception without one) is logged as "null".
 */
public final class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();
    private final TrackLogger logger = (priority, tag, message) -> Log.println(priority, tag, String.valueOf(message));

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    public TrackLogger getLogger() {
        return logger;
    }
}
