// Stand-in for the Instabug SDK (not served by any registry): a captor that takes a screenshot of
// the screen, and how a capture reports the bitmap it took or why it failed.
package com.instabug.library.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotCaptor {
    void capture(CapturingCallback callback);

    interface CapturingCallback {
        void onCapturingSuccess(Bitmap bitmap);

        void onCapturingFailure(Throwable throwable);
    }
}
