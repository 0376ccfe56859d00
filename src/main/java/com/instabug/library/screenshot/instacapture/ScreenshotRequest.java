/*
 * A screenshot job made of a callback, an InstacaptureRequest and a start method. RequestFactory
 * turns a CaptureRequest into a MaskingScreenshotCapturer wired with the default
 * ViewRectCollector, an InstacaptureRequest for the request's activity, and the strategy matching
 * its capture mode.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.InstacaptureRequest;
import com.instabug.library.screenshot.ScreenshotCaptor;
import kotlin.jvm.internal.Intrinsics;


public interface ScreenshotRequest {
    public static final RequestFactory FACTORY = RequestFactory.INSTANCE;

    static ScreenshotRequest create(CaptureRequest args) {
        return FACTORY.create(args);
    }

    public final class RequestFactory {
        static final RequestFactory INSTANCE = new RequestFactory();

        private RequestFactory() {
        }

        public final ScreenshotRequest create(CaptureRequest args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // A mask of 3 selects the service-locator defaults for both the views filter and the
            // mapper.
            AsyncScreenshotCapturer asyncScreenshotCapturer = AsyncScreenshotCapturer.Factory.create$default(AsyncScreenshotCapturer.FACTORY, null, null, 3, null);
            InstacaptureRequest instacapture = new InstacaptureRequest(args.getActivity());
            // This is null when media projection is disabled or the mode is neither 0 nor 1, and
            // it is passed on unchanged.
            CapturingStrategy capturingStrategy = CapturingStrategy.FACTORY.forType(args.getCaptureMode());
            ScreenshotCaptor.CapturingCallback callback = args.getListener();
            return new MaskingScreenshotCapturer(callback, instacapture, capturingStrategy, asyncScreenshotCapturer);
        }
    }

    ScreenshotCaptor.CapturingCallback getCallback();

    InstacaptureRequest getInstacaptureRequest();

    void start();
}
