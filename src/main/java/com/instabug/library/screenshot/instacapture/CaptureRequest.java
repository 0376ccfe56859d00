/*
 * Immutable value object that bundles one screenshot request: a capture mode, the activity to
 * capture and the callback that receives the result. All three are fixed in the constructor and
 * only read back through getters.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class CaptureRequest {

    private final int captureMode;
    private final Activity activity;
    private final ScreenshotCaptor.CapturingCallback listener;

    /**
     * No argument is checked here, so a null activity or listener is stored as given and shows up
     * only when a consumer reads it.
     */
    public CaptureRequest(int captureMode, Activity activity, ScreenshotCaptor.CapturingCallback listener) {
        this.captureMode = captureMode;
        this.activity = activity;
        this.listener = listener;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ScreenshotCaptor.CapturingCallback getListener() {
        return this.listener;
    }

    public final int getCaptureMode() {
        return this.captureMode;
    }
}
