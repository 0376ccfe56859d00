// Stand-in for the Instabug SDK's core (not served by any registry, and its server can't be had):
// the SDK's report of its own errors, which goes to its diagnostics (Android's log here), and the
// locale it shows its texts in (the context's, as no other is set), the activities started, and
// whether the SDK was on in a run (kept in its preferences), and whether its own screen is shown.
package com.instabug.library.core;

import android.app.Activity;
import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.Locale;

public final class InstabugCore {
    private InstabugCore() {
    }

    public static void reportError(Throwable error, String message) {
        IBGDiagnostics.reportNonFatal(error, message);
    }

    public static int getStartedActivitiesCount() {
        return Instabug.getStartedActivitiesCount();
    }

    /** Whether an activity of the app is started. */
    public static boolean isAppOnForeground() {
        return Instabug.getStartedActivitiesCount() > 0;
    }

    /** Whether one of the SDK's own screens is on screen. */
    public static boolean isForegroundBusy() {
        Activity activity = Instabug.getCurrentActivity();
        return activity != null && activity.getClass().getName().startsWith("com.instabug.");
    }

    /** Whether the SDK was started in a run of the app (Instabug records each start). */
    public static boolean isLastSDKStateEnabled(Context context) {
        return context.getSharedPreferences("instabug", 0).getBoolean("ib_last_sdk_state", false);
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
