// Stand-in for the Instabug SDK (not served by any registry): APM's logger, written to Android's
// log under the tag "IBG-APM".
package com.instabug.apm.logger.internal;

import android.util.Log;

public class InternalLogger {
    private static final String TAG = "IBG-APM";

    public void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public void e(String message) {
        Log.e(TAG, message);
    }
}
