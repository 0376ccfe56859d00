package common;

import android.content.Context;
import android.util.Log;

/** The push messaging's log: the failures of the push token's registration, to Android's log. */
public class PushLogger {
    private static final String TAG = "Push";

    public PushLogger(Context context) {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
