// Stand-in for the Instabug SDK's core (not served by any registry, and its server can't be had):
// the SDK's report of its own errors, which goes to its diagnostics (Android's log here), and the
// locale it shows its texts in (the context's, as no other is set).
package com.instabug.library.core;

import android.content.Context;

import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.Locale;

public final class InstabugCore {
    private InstabugCore() {
    }

    public static void reportError(Throwable error, String message) {
        IBGDiagnostics.reportNonFatal(error, message);
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
