/*
 * Writes errors to Android's log under the owner's simple class name, while plain messages go
 * through AppLogger's static log.
 */
package common;

import android.util.Log;

/**
 * A screen's log, tagged with the screen's class.
 */
public class Logger {
    private final String tag;

    public Logger(Object owner) {
        tag = owner.getClass().getSimpleName();
    }

    public static void log(String message) {
        AppLogger.log(message);
    }

    public void log(Throwable error) {
        recordError(error);
    }

    public void recordError(Throwable error) {
        // A null message is written as the text "null".
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void logError(String message) {
        Log.e(tag, message);
    }
}
