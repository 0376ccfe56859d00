/*
 * Takes a screenshot of an activity and paints rectangles over parts of it before handing the
 * bitmap on. start() checks the activity and free memory, then starts an asynchronous
 * view-hierarchy scan for mask rectangles. It also asks the capturing strategy for the raw bitmap
 * with a wrapping callback. When the bitmap arrives, that callback waits for the rectangles, draws
 * them onto the bitmap and forwards either the masked bitmap or the failure to the caller's
 * listener.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.InstacaptureRequest;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class MaskingScreenshotCapturer implements ScreenshotRequest {

    private final ScreenshotCaptor.CapturingCallback listener;
    private final InstacaptureRequest captureTarget;
    private final CapturingStrategy capturingStrategy;
    /**
     * Produces the screen rectangles to hide, as a Future, so the scan can run while the strategy
     * is still capturing.
     */
    private final AsyncScreenshotCapturer<List<Rect>> hierarchyExtractor;

    public MaskingScreenshotCapturer(ScreenshotCaptor.CapturingCallback listener,
                                     InstacaptureRequest captureTarget,
                                     CapturingStrategy capturingStrategy,
                                     AsyncScreenshotCapturer<List<Rect>> hierarchyExtractor) {
        this.listener = listener;
        this.captureTarget = captureTarget;
        this.capturingStrategy = capturingStrategy;
        this.hierarchyExtractor = hierarchyExtractor;
    }

    @Override
    public InstacaptureRequest getInstacaptureRequest() {
        return this.captureTarget;
    }

    @Override
    public void start() {
        // Without an activity there is nothing to capture
        Activity activity = getInstacaptureRequest().getActivity();
        // Failing early keeps a null activity from reaching the memory check, the Toast or the
        // capture strategy.
        if (activity == null) {
            getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
            return;
        }
        // handleLowMemory returns true once it has already reported the failure, so capture only
        // starts when memory is sufficient.
        if (!handleLowMemory(activity, getCallback())) {
            InstabugSDKLogger.d("IBG-Core", "start capture screenshot");
            captureScreenshot(activity);
        }
    }

    @Override
    public ScreenshotCaptor.CapturingCallback getCallback() {
        return this.listener;
    }

    /**
     * When memory is low it reports the failure to the callback, logs it and shows a localized
     * short Toast (duration 0 is Toast.LENGTH_SHORT). The true result tells start() to stop.
     */
    private final boolean handleLowMemory(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback) {
        if (MemoryUtils.isLowMemory(activity)) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
            capturingCallback.onCapturingFailure(new Throwable("Your activity is currently in low memory"));
            Toast.makeText(activity,
                    LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity),
                            R.string.instabug_str_capturing_screenshot_error,
                            activity), 0).show();
            return true;
        }
        return false;
    }

    private final void captureScreenshot(Activity activity) {
        // The rectangle scan is started before the capture so both can proceed together; the
        // Future is only awaited inside the masking callback.
        Future<List<Rect>> maskingRects = this.hierarchyExtractor.captureAsync(activity);
        this.capturingStrategy.captureScreenshot(activity, createMaskingCallback(maskingRects));
    }

    /**
     * Wraps the caller's listener so the raw bitmap is masked before delivery; strategy failures
     * pass straight through to the listener unchanged.
     */
    private final ScreenshotCaptor.CapturingCallback createMaskingCallback(final Future<List<Rect>> maskingRects) {
        return new ScreenshotCaptor.CapturingCallback() {

            @Override
            public void onCapturingSuccess(Bitmap bitmap) {
                Bitmap maskedBitmap = null;
                Throwable failure = null;
                try {
                    // maskingRects.get() blocks the callback's thread until the hierarchy scan
                    // finishes, and it throws if the scan failed. Any such error, or an error
                    // while drawing, is caught below.
                    maskedBitmap = drawMaskRects(bitmap, maskingRects.get());
                } catch (Throwable th) {
                    failure = th;
                }
                // A masking error is reported to the SDK error reporter and logged before the
                // listener is told, so it is recorded even if the listener throws.
                if (failure != null) {
                    String constructErrorMessage = GenericExtKt.constructErrorMessage("couldn't mask bitmap", failure);
                    InstabugCore.reportError(failure, constructErrorMessage);
                    InstabugSDKLogger.e("IBG-Core", constructErrorMessage, failure);
                }
                ScreenshotCaptor.CapturingCallback callback = getCallback();
                // Exactly one listener method runs: onCapturingFailure when masking failed,
                // otherwise onCapturingSuccess with the masked bitmap.
                if (failure != null) {
                    callback.onCapturingFailure(failure);
                }
                ScreenshotCaptor.CapturingCallback successCallback = getCallback();
                if (failure == null) {
                    successCallback.onCapturingSuccess(maskedBitmap);
                }
            }

            @Override
            public void onCapturingFailure(Throwable throwable) {
                getCallback().onCapturingFailure(throwable);
            }
        };
    }

    /**
     * Draws straight onto the given bitmap and returns that same instance, so the caller's bitmap
     * is changed in place. A new Paint fills each rect in opaque black by default. An empty list
     * leaves the bitmap unchanged.
     */
    private final Bitmap drawMaskRects(Bitmap bitmap, List<Rect> rects) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        Iterator it = rects.iterator();
        while (it.hasNext()) {
            canvas.drawRect((Rect) it.next(), paint);
        }
        return bitmap;
    }
}
