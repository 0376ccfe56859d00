/*
 * The strategy for capture mode 1. It hands the callback to the shared ScreenshotCaptorHolder
 * instance; the activity is checked for null but not passed on.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.screenshot.ScreenshotCaptorHolder;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenshotCaptorStrategy extends AbstractScreenshotStrategy {

    public static final ScreenshotCaptorStrategy INSTANCE = new ScreenshotCaptorStrategy();

    private ScreenshotCaptorStrategy() {
    }

    @Override // com.instabug.library.screenshot.instacapture.AbstractScreenshotStrategy
    public void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ScreenshotCaptorHolder.getInstance().capture(callback);
    }
}
