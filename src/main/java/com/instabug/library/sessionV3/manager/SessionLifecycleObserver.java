/*
 * Turns activity lifecycle and memory-trim callbacks into foreground and background session events
 * sent to SessionStateStore. A static flag records whether the app was last reported as
 * backgrounded. It starts true, so the first resumed activity sends a foreground event, and later
 * resumes send nothing until a background event sets the flag again. Background events come from a
 * trim at TRIM_MEMORY_UI_HIDDEN, or from an activity stopping or being destroyed while
 * ActivityCounter reports zero and a foreground service is running. Activity creation, resume and
 * destruction are also passed to the activity tracker from DependencyContainer.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleListener;
import com.instabug.library.internal.lifecycle.ComponentCallbacksListener;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.di.DependencyContainer;
import com.instabug.library.sessionV3.ratingDialogDetection.ActivityTrackingListener;
import com.instabug.library.tracking.ActivityCounter;

public final class SessionLifecycleObserver implements ActivityLifecycleListener, ComponentCallbacksListener {
    public static final SessionLifecycleObserver INSTANCE;

    /**
     * Shared through the singleton, this flag stops repeated resumes from each dispatching a
     * foreground event; only enterForeground and enterBackground change it.
     */
    private static boolean isBackgrounded;

    static {
        INSTANCE = new SessionLifecycleObserver();
        // Starting as backgrounded means the first onActivityResumed after class load dispatches a
        // foreground event.
        isBackgrounded = true;
    }

    private SessionLifecycleObserver() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The foreground event is dispatched before the tracker hears of the resume.
        if (isBackgrounded) enterForeground();
        getActivityTracker().onActivityResumed(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getActivityTracker().onActivityCreated(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // With zero counted activities, a background event is sent here only if a foreground
        // service is running; otherwise this callback sends nothing.
        if (getActivityCounter().getCount() == 0) enterBackgroundIfServiceRunning();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getActivityTracker().onActivityDestroyed(activity.getClass().getSimpleName());
        // The tracker is told of the destruction first, then the same zero-count check as
        // onActivityStopped runs.
        if (getActivityCounter().getCount() == 0) enterBackgroundIfServiceRunning();
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored; enterBackground does not check isBackgrounded, so it
        // dispatches even if a background event was already sent.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            enterBackground();
        }
    }


    private ActivityCounter getActivityCounter() {
        return ActivityCounter.INSTANCE.get();
    }

    private ActivityTrackingListener getActivityTracker() {
        return DependencyContainer.INSTANCE.getActivityTrackingListener();
    }

    private void enterForeground() {
        SessionStateStore.INSTANCE.dispatchEvent(new SessionEvent.ForegroundEvent(false, 1, null));
        // The flag is set after the dispatch.
        isBackgrounded = false;
    }

    private void enterBackground() {
        SessionStateStore.INSTANCE.dispatchEvent(new SessionEvent.BackgroundEvent(false, 1, null));
        isBackgrounded = true;
    }


    private void enterBackgroundIfServiceRunning() {
        Context ctx = Instabug.getApplicationContext();
        // If the application context is not yet available, no background event is sent.
        if (ctx != null && com.instabug.library.internal.video.ServiceUtils.hasForegroundServiceRunning(ctx)) {
            enterBackground();
        }
    }

    /* ----------------------------------------------------------
     * Callbacks handled by the listeners' default implementations
     * ---------------------------------------------------------- */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {
        ActivityLifecycleListener.DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        ComponentCallbacksListener.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ComponentCallbacksListener.DefaultImpls.onLowMemory(this);
    }

}
