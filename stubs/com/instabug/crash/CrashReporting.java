/* Stand-in for the Instabug SDK's crash reporting (not served by a registry): reports go nowhere. */
package com.instabug.crash;

import com.instabug.crash.models.IBGNonFatalException;

public final class CrashReporting {
    private CrashReporting() {
    }

    public static void report(IBGNonFatalException exception) {
    }
}
