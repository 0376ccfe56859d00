/*
 * Writes app/BundleAuthCallback's messages to the Android log at info level.
 */
package app;

import android.util.Log;

/** The log of app/BundleAuthCallback. */
final class AuthLogger {
    private AuthLogger() {
    }

    static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
