// Stand-in for the Instabug SDK's crash reporting (not served by a registry; its server can't be had).
/*
 * A non-fatal report (the error with its stack trace, level, the user's attributes and the
 * user's events so far) is kept and sent through the SDK's network layer to "/instabug/crashes".
 */
package com.instabug.crash;

import android.content.Context;
import android.util.Log;

import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Instabug;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReporting {
    private CrashReporting() {
    }

    /** Nothing is reported before the SDK starts. */
    public static void report(IBGNonFatalException exception) {
        Context context = Instabug.getApplicationContext();
        if (context == null) {
            return;
        }
        Throwable error = exception.getThrowable();
        try {
            JSONObject report = new JSONObject()
                    .put("exception", error.getClass().getName())
                    .put("message", String.valueOf(error.getMessage()))
                    .put("stackTrace", Log.getStackTraceString(error))
                    .put("level", String.valueOf(exception.getLevel()))
                    .put("userAttributes", new JSONObject(exception.getUserAttributes()))
                    .put("userEvents", Instabug.getUserEvents())
                    .put("time", System.currentTimeMillis());
            NetworkManager.sendReport(context, "/instabug/crashes", report);
        } catch (IOException | JSONException e) {
            InstabugSDKLogger.e("IBG-CR", "Couldn't make the non-fatal report", e);
        }
    }
}
