package o;

import android.util.Log;

/** The error log of Amazon sign-in's pieces (o/TokenFetcher). */
final class AuthLog {
    private AuthLog() {
    }

    static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
