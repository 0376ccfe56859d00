/*
 * Captures the activity on the calling thread through InstacaptureScreenshotHelper, leaving out
 * the view ids that CoreServiceLocator marks as ignored. A thrown error is reported to
 * InstabugCore, logged and sent to onCapturingFailure, while a bitmap goes to onCapturingSuccess.
 * Unlike AbstractScreenshotStrategy, it delivers success itself.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.screenshot.InstacaptureScreenshotHelper;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import runtime.Result;

import o.PopupMenuCompat;
import o.setActivationDelay;
import kotlin.jvm.internal.Intrinsics;

public final class RxScreenshotStrategy implements CapturingStrategy {
    public static final RxScreenshotStrategy INSTANCE = new RxScreenshotStrategy();

    private RxScreenshotStrategy() {
    }

    @Override // com.instabug.library.screenshot.instacapture.CapturingStrategy
    public void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Object result;
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            setActivationDelay captureResult = InstacaptureScreenshotHelper.capture(activity, CoreServiceLocator.getIgnoredViewsIds());
            // The bitmap is read from the capture result through $values(); a null capture result
            // becomes a success holding null.
            result = Result.constructor_impl(captureResult != null ? (Bitmap) captureResult.$values() : null);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot using rxjava", error);
            InstabugCore.reportError(error, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, error);
        }
        Throwable failure = Result.exceptionOrNull_impl(result);
        if (failure != null) {
            callback.onCapturingFailure(failure);
        }
        // A failure leaves bitmap null, so success and failure are never both reported. A success
        // without a bitmap calls neither callback method, leaving the caller with no answer.
        if (Result.isFailure_impl(result)) {
            bitmap = null;
        } else {
            // A successful Result holds its value directly, so the result object itself is cast to
            // Bitmap.
            bitmap = (Bitmap) result;
        }
        if (bitmap != null) {
            callback.onCapturingSuccess(bitmap);
        }
    }
}
