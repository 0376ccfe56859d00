/*
 * Base class for capturing strategies: it runs a subclass's doCapture inside shared error
 * handling, and its nested factory picks the concrete strategy. captureScreenshot skips a
 * finishing activity, stops an active screen recording, and then calls doCapture. Any throwable is
 * reported to InstabugCore, logged, and passed to the callback's onCapturingFailure. This class
 * never reports success, so each doCapture must deliver its own result to the callback.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import runtime.Result;

import o.PopupMenuCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractScreenshotStrategy implements CapturingStrategy {

    public static final StrategyFactory Companion = new StrategyFactory(null);

    public static final class StrategyFactory {
        public /* synthetic */ StrategyFactory(DefaultConstructorMarker marker) {
            this();
        }

        private StrategyFactory() {
        }

        private final boolean isMediaProjectionEnabled() {
            return SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled();
        }

        /**
         * Mode 0 maps to MediaProjectionStrategy, 1 maps to ScreenshotCaptorStrategy, and any
         * other value maps to null.
         */
        private final AbstractScreenshotStrategy strategyForType(int i) {
            if (i == 0) {
                return MediaProjectionStrategy.INSTANCE;
            }
            if (i != 1) {
                return null;
            }
            return ScreenshotCaptorStrategy.INSTANCE;
        }

        /**
         * Returns null whenever screenshot by media projection is disabled in SettingsManager,
         * whatever the type. For example, forType(1) gives ScreenshotCaptorStrategy with the
         * setting on and null with it off, so callers must handle null.
         */
        public final CapturingStrategy forType(int i) {
            StrategyFactory factory = AbstractScreenshotStrategy.Companion;
            return factory.isMediaProjectionEnabled() ? factory.strategyForType(i) : null;
        }
    }

    public abstract void doCapture(Activity activity, ScreenshotCaptor.CapturingCallback capturingCallback);

    @Override // com.instabug.library.screenshot.instacapture.CapturingStrategy
    public void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Object result;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");
        try {
            Unit value = null;
            // A finishing activity is skipped without capturing
            if (!activity.isFinishing()) {
                // Runs before doCapture, so an active recording has already been sent
                // STOP_TRIM_KEEP by the time capture begins.
                stopRecordingIfActive();
                doCapture(activity, callback);
                value = Unit.INSTANCE;
            }
            // A skipped activity produces a success holding null, so neither callback method is
            // called for it.
            result = Result.constructor_impl(value);
        } catch (Throwable throwable) {
            // Any Throwable from the steps above, Errors included, is caught and stored in the
            // result instead of reaching the caller.
            result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(throwable));
        }
        // Reporting and logging happen before the callback hears of the failure.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot Using MediaProjection", error);
            InstabugCore.reportError(error, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, error);
        }
        Throwable failure = Result.exceptionOrNull_impl(result);
        if (failure != null) {
            callback.onCapturingFailure(failure);
        }
    }

    private final void stopRecordingIfActive() {
        if (SettingsManager.getInstance().isScreenCurrentlyRecorded()) {
            AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
        }
    }
}
