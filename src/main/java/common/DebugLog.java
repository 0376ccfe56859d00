/*
 * Writes messages to Android's log under one tag: log as debug, trace as verbose.
 */
package common;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        // String.valueOf logs a null message as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void trace(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
