package o;

import android.util.Log;

/** The debug log of Amazon sign-in's pieces (o/AuthCallbackLogger). */
final class DebugLog {
    private DebugLog() {
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
