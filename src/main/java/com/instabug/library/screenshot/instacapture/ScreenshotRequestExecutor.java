package com.instabug.library.screenshot.instacapture;

/**
 * Runs a screenshot request.
 */
public interface ScreenshotRequestExecutor {
    void dispatch(ScreenshotRequest request);
}
