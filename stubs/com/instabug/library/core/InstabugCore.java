// Stand-in for the Instabug SDK's core (not served by any registry, and its server can't be had):
// the SDK's report of its own errors, which goes to its diagnostics (Android's log here).
package com.instabug.library.core;

import com.instabug.library.diagnostics.IBGDiagnostics;

public final class InstabugCore {
    private InstabugCore() {
    }

    public static void reportError(Throwable error, String message) {
        IBGDiagnostics.reportNonFatal(error, message);
    }
}
