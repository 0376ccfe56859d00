package com.instabug.library.tracking;

import android.app.Activity;

import com.instabug.library.Instabug;

/** The activities of the app that the SDK tracks. */
public final class InstabugInternalTrackingDelegate {
    private static final InstabugInternalTrackingDelegate INSTANCE = new InstabugInternalTrackingDelegate();

    public static InstabugInternalTrackingDelegate getInstance() {
        return INSTANCE;
    }

    /** The activity on screen, or null. */
    public Activity getCurrentActivity() {
        return Instabug.getCurrentActivity();
    }

    /** The activity the SDK's screens start from: the one on screen. */
    public Activity getTargetActivity() {
        return Instabug.getCurrentActivity();
    }
}
