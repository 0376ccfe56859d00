// Stand-in for the Instabug SDK's core (not served by any registry, and its server can't be had):
// the SDK's report of its own errors, which goes to its diagnostics (Android's log here), and the
// locale it shows its texts in (the context's, as no other is set), the activities started, and
// whether the SDK was on in a run (kept in its preferences), and whether its own screen is shown;
// the session running (the run), and the sessions' readiness for a sync (logged: no sync here).
package com.instabug.library.core;

import android.app.Activity;
import android.content.Context;

import com.instabug.commons.caching.CrashesCacheDir;
import com.instabug.library.Instabug;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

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

    /** The session running: this run of the app while the SDK is on (named by the run's start). */
    public static CoreSession getRunningSession() {
        return Instabug.isEnabled() ? new CoreSession(String.valueOf(CrashesCacheDir.getRunStart())) : null;
    }

    /** Which sessions waiting for their incidents may be sent: no session sync runs in this copy, so it is logged. */
    public static void notifyV3SessionDataReadiness(Function1<List<String>, List<String>> filter) {
        InstabugSDKLogger.v("IBG-Core", "Sessions' incidents ready");
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
