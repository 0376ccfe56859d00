/*
 * Posts each request's start through PoolProvider.postOrderedIOTask under the key "screenshot".
 * dispatch returns without waiting, and start runs later on that pool rather than on the caller's
 * thread.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.util.threading.PoolProvider;
import kotlin.jvm.internal.Intrinsics;


public final class ScreenshotRequestDispatcher implements ScreenshotRequestExecutor {

    public static final ScreenshotRequestDispatcher INSTANCE = new ScreenshotRequestDispatcher();

    private ScreenshotRequestDispatcher() {
    }

    private static final void runRequest(ScreenshotRequest request) {
        Intrinsics.checkNotNullParameter(request, "$request");
        request.start();
    }

    @Override // com.instabug.library.screenshot.instacapture.ScreenshotRequestExecutor
    public void dispatch(ScreenshotRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        PoolProvider.postOrderedIOTask("screenshot", () -> {
            runRequest(request);
        });
    }
}
