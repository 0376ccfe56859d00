// Stand-in for the Instabug SDK (not served by any registry): APM's static logger, written to
// Android's log under the tag "IBG-APM".
package com.instabug.apm.logger;

import android.util.Log;

public final class APMLogger {
    private static final String TAG = "IBG-APM";

    private APMLogger() {
    }

    /** The SDK's own (not the user's) log lines. */
    public static void logSDKProtected(String message) {
        Log.d(TAG, message);
    }
}
