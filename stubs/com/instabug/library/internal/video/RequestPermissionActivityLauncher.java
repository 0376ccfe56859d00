// Stand-in for the Instabug SDK's media-projection permission screen (not served): a screenshot
// through media projection needs the user's consent in the system's screen-capture dialog and the
// device's screen, which this build does not have, so each request reports a failure to its callback.
package com.instabug.library.internal.video;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

public final class RequestPermissionActivityLauncher {
    private RequestPermissionActivityLauncher() {
    }

    public static void start(Activity activity, boolean isInitial, boolean isScreenshot, ScreenshotCaptor.CapturingCallback callback) {
        if (callback != null) {
            callback.onCapturingFailure(new IllegalStateException("Screen capture permission can't be asked here"));
        }
    }
}
