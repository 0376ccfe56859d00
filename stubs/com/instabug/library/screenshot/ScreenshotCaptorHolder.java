// Stand-in for the Instabug SDK's holder of the host's screenshot captor (not served): the host
// framework (the React Native SDK, stubs/com/instabug/reactlibrary) hands the SDK a captor that
// draws its screen; until one is handed, each capture reports a failure to its callback.
package com.instabug.library.screenshot;

public final class ScreenshotCaptorHolder {
    private static final ScreenshotCaptorHolder INSTANCE = new ScreenshotCaptorHolder();
    private volatile ScreenshotCaptor captor;

    private ScreenshotCaptorHolder() {
    }

    public static ScreenshotCaptorHolder getInstance() {
        return INSTANCE;
    }

    public void setScreenshotCaptor(ScreenshotCaptor captor) {
        this.captor = captor;
    }

    public void capture(ScreenshotCaptor.CapturingCallback callback) {
        ScreenshotCaptor current = captor;
        if (current == null) {
            callback.onCapturingFailure(new IllegalStateException("No screenshot captor was handed to the SDK"));
        } else {
            current.capture(callback);
        }
    }
}
