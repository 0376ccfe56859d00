// Stand-in for the Instabug SDK's bug reporting (not served by a registry; a reporting service, not rebuilt).
/*
 * The options the app sets are kept, and the shake invocation event, while an activity
 * of the app is on screen, opens a report: the SDK's capture code (library/screenshot/instacapture)
 * takes that activity's screenshot with its private views masked, a dialog asks for the user's
 * text, and Send sends the report (text, screenshot as a base64 PNG, options, the activity, the
 * user's events, the network logs kept and the attached screen recordings) through the SDK's
 * network layer to "/instabug/bugs". "Record screen" keeps the report and starts the SDK's screen
 * recording; the next shake stops it, and the report opens again with the recording attached.
 */
package com.instabug.bug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.instabug.bug.internal.video.InternalScreenRecorder;
import com.instabug.bug.invocation.InvocationEventManager;
import com.instabug.bug.model.Bug;
import com.instabug.bug.screenrecording.ScreenRecordingController;
import com.instabug.library.Instabug;
import com.instabug.library.instacapture.InstacaptureRequest;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.model.Attachment;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.screenshot.instacapture.AsyncScreenshotCapturer;
import com.instabug.library.screenshot.instacapture.MaskingScreenshotCapturer;
import com.instabug.library.screenshot.instacapture.ScreenshotCaptorStrategy;
import com.instabug.library.screenshot.instacapture.ScreenshotRequestDispatcher;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports open only from the shake, detected here from the accelerometer while an activity is
 * resumed, and the other invocation events are only passed to InvocationEventManager; the Instabug
 * SDK also opens its reporting screen from events such as the floating button, a screenshot or a
 * two-finger swipe.
 */
public final class BugReporting {
    /** A shake: the acceleration, in g, above which a movement counts. */
    private static final float SHAKE_THRESHOLD_G = 2.5f;
    /** Shakes closer together than this (ms) open one report. */
    private static final long SHAKE_GAP_MS = 1000;

    private static int[] options = new int[0];
    private static long lastShake;

    private BugReporting() {
    }

    public static void setOptions(int... options) {
        BugReporting.options = options.clone();
    }

    /** Turns on the given invocation events for the application's activities (only the shake opens a report). */
    public static void setInvocationEvents(Application application, InstabugInvocationEvent... events) {
        InvocationEventManager.getInstance().setInvocationEvents(events);
        if (!Arrays.asList(events).contains(InstabugInvocationEvent.SHAKE)) {
            return;
        }
        SensorManager sensors = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        SensorEventListener shake = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
                long now = System.currentTimeMillis();
                if (g > SHAKE_THRESHOLD_G && now - lastShake > SHAKE_GAP_MS) {
                    lastShake = now;
                    show();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    sensors.registerListener(shake, accelerometer, SensorManager.SENSOR_DELAY_UI);
                }
            }
            @Override public void onActivityPaused(Activity activity) {
                sensors.unregisterListener(shake);
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Opens a report of the activity on screen: its screenshot, then the dialog for the user's text. */
    public static void show() {
        Activity activity = Instabug.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (ScreenRecordingController.getInstance().isRecording()) {
            InternalScreenRecorder.getInstance().stopRecording();
            return;
        }
        ScreenshotCaptor.CapturingCallback callback = new ScreenshotCaptor.CapturingCallback() {
            @Override
            public void onCapturingSuccess(Bitmap bitmap) {
                new Handler(Looper.getMainLooper()).post(() -> askForText(activity, new Bug("", bitmap)));
            }

            @Override
            public void onCapturingFailure(Throwable throwable) {
                InstabugSDKLogger.e("IBG-BR", "Couldn't take the report's screenshot", throwable);
                new Handler(Looper.getMainLooper()).post(() -> askForText(activity, new Bug("", null)));
            }
        };
        ScreenshotRequestDispatcher.INSTANCE.dispatch(new MaskingScreenshotCapturer(callback,
                new InstacaptureRequest(activity), ScreenshotCaptorStrategy.INSTANCE,
                AsyncScreenshotCapturer.Factory.create$default(AsyncScreenshotCapturer.FACTORY, null, null, 3, null)));
    }

    static AlertDialog askForText(Activity activity, Bug bug) {
        if (activity.isFinishing()) {
            return null;
        }
        EditText text = new EditText(activity);
        text.setHint("What went wrong?");
        text.setText(bug.getMessage());
        return new AlertDialog.Builder(activity)
                .setTitle("Report a problem")
                .setView(text)
                .setPositiveButton("Send", (dialog, which) -> {
                    bug.setMessage(text.getText().toString());
                    send(activity, bug);
                })
                .setNeutralButton("Record screen", (dialog, which) -> {
                    bug.setMessage(text.getText().toString());
                    BugReportHolder.getInstance().setBug(bug);
                    ScreenRecordingController.getInstance().startRecording();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void send(Activity activity, Bug bug) {
        Bitmap screenshot = bug.getScreenshot();
        try {
            JSONArray attachments = new JSONArray();
            for (Attachment attachment : bug.getAttachments()) {
                attachments.put(new JSONObject().put("type", attachment.getType().name())
                        .put("name", attachment.getUri().getLastPathSegment())
                        .put("duration", BugReportHolder.getInstance().getVideoDuration()));
            }
            JSONObject report = new JSONObject()
                    .put("message", bug.getMessage())
                    .put("attachments", attachments)
                    .put("activity", activity.getClass().getName())
                    .put("options", new JSONArray(options))
                    .put("userEvents", Instabug.getUserEvents())
                    .put("networkLogs", networkLogs())
                    .put("time", System.currentTimeMillis());
            if (screenshot != null) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, png);
                report.put("screenshot", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            }
            NetworkManager.sendReport(activity.getApplicationContext(), "/instabug/bugs", report);
            BugReportHolder.getInstance().setBug(null);
        } catch (IOException | JSONException e) {
            InstabugSDKLogger.e("IBG-BR", "Couldn't make the bug report", e);
        }
    }

    private static JSONArray networkLogs() throws JSONException {
        JSONArray logs = new JSONArray();
        for (NetworkLogSnapshot log : Instabug.getNetworkLogs()) {
            logs.put(new JSONObject()
                    .put("url", log.getUrl())
                    .put("method", log.getMethod())
                    .put("status", log.getResponseCode())
                    .put("requestHeaders", log.getRequestHeaders() == null ? JSONObject.NULL : new JSONObject(log.getRequestHeaders()))
                    .put("requestBody", log.getRequestBody())
                    .put("responseHeaders", log.getResponseHeaders() == null ? JSONObject.NULL : new JSONObject(log.getResponseHeaders()))
                    .put("response", log.getResponse()));
        }
        return logs;
    }
}
