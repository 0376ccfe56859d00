package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

/**
 * One way of taking a screenshot of an activity; the result goes to the callback.
 */
public interface CapturingStrategy {
    /** Picks the strategy for a capture mode. */
    AbstractScreenshotStrategy.StrategyFactory FACTORY = AbstractScreenshotStrategy.Companion;

    void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback);
}
