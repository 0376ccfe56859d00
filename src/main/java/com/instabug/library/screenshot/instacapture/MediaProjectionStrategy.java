/*
 * The strategy chosen for capture mode 0. It starts RequestPermissionActivityLauncher with the
 * activity, the flags false and true, and the callback, so the launched flow, not this class,
 * reports the captured result.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;
import com.instabug.library.screenshot.ScreenshotCaptor;
import kotlin.jvm.internal.Intrinsics;


public final class MediaProjectionStrategy extends AbstractScreenshotStrategy {

    public static final MediaProjectionStrategy INSTANCE = new MediaProjectionStrategy();

    private MediaProjectionStrategy() {
    }

    @Override // com.instabug.library.screenshot.instacapture.AbstractScreenshotStrategy
    public void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        RequestPermissionActivityLauncher.start(activity, false, true, callback);
    }
}
