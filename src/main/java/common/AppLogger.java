package common;

import android.util.Log;

/**
 * The app's log.
 */
public final class AppLogger {
    private static final String TAG = "Dream11";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /** A line of the user's log (UserLogger), under its tag and time. */
    public static void writeUserLog(String tag, String time) {
        UserLogger.INSTANCE.storeLog(tag, time);
    }
}
