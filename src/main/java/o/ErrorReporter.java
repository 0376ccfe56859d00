package o;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Receives error messages, either alone or with a numeric code.
 * Caught exceptions go to the app's crash log (CrashReporter); messages to the log under the
 * owner's class name (or this class's).
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private final Object owner;

    public ErrorReporter(Object owner) {
        this.owner = owner;
    }

    public static void report(Throwable error) {
        CrashReporter.report(error);
    }

    public static void log(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void reportError() {
        Log.e(TAG, "error reported without details");
    }

    public void reportError(@NonNull String message) {
        Log.e(tag(), message);
    }

    public void reportErrorCode(@NonNull String message, int code) {
        Log.e(tag(), message + " (" + code + ")");
    }

    private String tag() {
        return owner != null ? owner.getClass().getSimpleName() : TAG;
    }
}
