// Stand-in for the Instabug SDK's holder of the host's screenshot captor (not served): the host
// framework (React Native's module) hands the SDK a captor that draws its own screen; none is
// handed here, so each capture reports a failure to its callback.
package com.instabug.library.screenshot;

public final class ScreenshotCaptorHolder {
    private static final ScreenshotCaptorHolder INSTANCE = new ScreenshotCaptorHolder();

    private ScreenshotCaptorHolder() {
    }

    public static ScreenshotCaptorHolder getInstance() {
        return INSTANCE;
    }

    public void capture(ScreenshotCaptor.CapturingCallback callback) {
        callback.onCapturingFailure(new IllegalStateException("No screenshot captor was handed to the SDK"));
    }
}
