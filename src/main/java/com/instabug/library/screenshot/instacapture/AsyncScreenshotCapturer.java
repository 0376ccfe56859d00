/*
 * A contract for computing a value from an activity in the background and returning it as a
 * Future. Its Factory always builds a ViewRectCollector from a masking filter and a view-to-rect
 * mapper.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.List;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;


public interface AsyncScreenshotCapturer<T> {
    public static final Factory FACTORY = Factory.INSTANCE;

    public final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        /**
         * Bit 1 of the mask marks the filter as not supplied, and it is then taken from
         * CoreServiceLocator.getComposedViewsFilter; bit 2 does the same for the mapper, using
         * getViewsToRectMapper. A mask of 3, as ScreenshotRequest passes, replaces both arguments.
         */
        public static AsyncScreenshotCapturer create$default(Factory factory, MaskingType maskingType, ViewBoundsProvider viewBoundsProvider, int i, Object obj) {
            if ((i & 1) != 0) {
                maskingType = CoreServiceLocator.getComposedViewsFilter();
            }
            if ((i & 2) != 0) {
                viewBoundsProvider = CoreServiceLocator.getViewsToRectMapper();
            }
            return factory.create(maskingType, viewBoundsProvider);
        }

        public final AsyncScreenshotCapturer create(MaskingType viewsFilter, ViewBoundsProvider viewToRectMapper) {
            Intrinsics.checkNotNullParameter(viewsFilter, "viewsFilter");
            Intrinsics.checkNotNullParameter(viewToRectMapper, "viewToRectMapper");
            return new ViewRectCollector(viewsFilter, viewToRectMapper);
        }
    }

    Future<T> captureAsync(Activity activity);
}
