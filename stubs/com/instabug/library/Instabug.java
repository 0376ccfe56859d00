// Stand-in for the Instabug SDK's entry point (not served by a registry; a bug-reporting service,
// not rebuilt).
/*
 * It keeps the application it was started with, the activity on screen (for screenshots), the
 * user's events (kept in the SDK's folder, "user_events.json") and the network logs the OkHttp
 * logger keeps (the last 100, in memory); reports carry both. As the SDK's core it runs its
 * plug-ins (the crash locator's detectors: the ANR detection, the background ANRs of earlier runs): init and start when the SDK starts, wake while an activity of the
 * app is started, sleep when none is.
 */
package com.instabug.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.instabug.bug.settings.BugSettings;
import com.instabug.commons.PluginDelegate;
import com.instabug.crash.di.CrashLocator;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Instabug {
    private static final int MAX_NETWORK_LOGS = 100;
    private static Context applicationContext;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static final LinkedList<NetworkLogSnapshot> networkLogs = new LinkedList<>();
    private static final List<PluginDelegate> plugins = new ArrayList<>();
    private static int startedActivities;
    private static InstabugColorTheme theme = InstabugColorTheme.InstabugColorThemeLight;

    private Instabug() {
    }

    /** The application the SDK was built with (RNInstabug.Builder.build), or null before. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The theme of the SDK's screens (light unless the host sets another). */
    public static InstabugColorTheme getTheme() {
        return theme;
    }

    /** Whether the SDK was started (RNInstabug.Builder.build). */
    public static boolean isEnabled() {
        return applicationContext != null;
    }

    /** The activities of the app started and not yet stopped. */
    public static int getStartedActivitiesCount() {
        return startedActivities;
    }

    public static void setApplicationContext(Context context) {
        for (PluginDelegate plugin : plugins) {
            plugin.stop();
        }
        startedActivities = 0;
        applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityStarted(Activity activity) {
                    if (startedActivities++ == 0) {
                        for (PluginDelegate plugin : plugins) plugin.wake();
                    }
                }
                @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) {
                    if (startedActivities > 0 && --startedActivities == 0) {
                        for (PluginDelegate plugin : plugins) plugin.sleep();
                    }
                }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) {
                    if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
                }
            });
        }
        applicationContext.getSharedPreferences("instabug", 0).edit().putBoolean("ib_last_sdk_state", true).apply();
        if (plugins.isEmpty()) {
            plugins.addAll(CrashLocator.getDetectors());
        }
        for (PluginDelegate plugin : plugins) {
            plugin.init(applicationContext);
            plugin.start(applicationContext);
        }
    }

    /** The activity last resumed, while it lives. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Whether and how the bug reporting welcome message shows (kept in BugSettings). */
    public static void setWelcomeMessageState(WelcomeMessage.State state) {
        BugSettings.getInstance().setWelcomeMessageState(state.ordinal());
    }

    /** Keeps the user's event with its time in the SDK's folder; nothing before the SDK starts. */
    public static synchronized void logUserEvent(String eventIdentifier) {
        if (applicationContext == null) {
            return;
        }
        try {
            JSONArray events = getUserEvents();
            events.put(new JSONObject().put("event", eventIdentifier).put("time", System.currentTimeMillis()));
            Files.write(userEventsFile().toPath(), events.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't keep the user event", e);
        }
    }

    /** The user's events kept so far, oldest first. */
    public static synchronized JSONArray getUserEvents() throws IOException, JSONException {
        File file = userEventsFile();
        return file.exists() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
    }

    private static File userEventsFile() {
        return new File(DiskUtils.getInstabugInternalDirectory(applicationContext), "user_events.json");
    }

    public static void addNetworkLog(NetworkLogSnapshot log) {
        synchronized (networkLogs) {
            networkLogs.add(log);
            if (networkLogs.size() > MAX_NETWORK_LOGS) {
                networkLogs.removeFirst();
            }
        }
    }

    /** The network logs kept, oldest first. */
    public static List<NetworkLogSnapshot> getNetworkLogs() {
        synchronized (networkLogs) {
            return new ArrayList<>(networkLogs);
        }
    }
}
