// Stand-in for the Instabug SDK (not served by any registry): the SDK's reports of its own
// non-fatal errors; Instabug's server can't be had, so they are written to Android's log.
package com.instabug.library.diagnostics;

import android.util.Log;

public final class IBGDiagnostics {
    private IBGDiagnostics() {
    }

    public static void reportNonFatal(Throwable error, String message) {
        Log.e("IBG-Diagnostics", message, error);
    }
}
