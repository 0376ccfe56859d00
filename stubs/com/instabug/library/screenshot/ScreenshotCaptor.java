// Stand-in for the Instabug SDK (not served by any registry): how a screenshot's capture reports
// the bitmap it took or why it failed.
package com.instabug.library.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotCaptor {
    interface CapturingCallback {
        void onCapturingSuccess(Bitmap bitmap);

        void onCapturingFailure(Throwable throwable);
    }
}
