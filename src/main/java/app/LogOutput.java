package app;

import android.util.Log;

/**
 * Where the Logger writes: messages and throwables go to the Android log.
 */
final class LogOutput {
    private static final String TAG = "Logger";

    private LogOutput() {
    }

    static void message(String message) {
        Log.i(TAG, message);
    }

    static void throwable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    static void error(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
