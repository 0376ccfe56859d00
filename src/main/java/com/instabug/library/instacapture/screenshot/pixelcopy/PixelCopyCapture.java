/*
 * Takes a screenshot of an activity's window with PixelCopy, as a chain started by
 * setActivationDelay.Instrument. The chain first creates an empty bitmap the size of the screen,
 * using a smaller pixel format when memory is short. It then hides the views whose ids were passed
 * in and records their earlier visibility. PixelCopy then fills the bitmap on the handler from
 * PixelCopyHandlerProvider, and a successful copy goes to CapturedBitmapProcessor. The hidden
 * views are restored on the main thread. A final predicate passes only bitmaps that were not
 * recycled.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.instacapture.utility.MemoryUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;

import o.AutoSizeableTextView;
import o.findFocusableViewInBounds;
import o.getCheckMarkTintList;
import o.onNestedScrollInternal;
import o.scrollTargetBy;
import o.setActivationDelay;
import o.setEdgeType;
import o.setRampUpDuration;

public abstract class PixelCopyCapture {

    public static setActivationDelay<Bitmap> captureBitmap(final Activity activity, final int[] ignoredViewsIds) {

        return setActivationDelay.Instrument(new setEdgeType<Bitmap>() {
            @Override
            public void subscribe(scrollTargetBy<Bitmap> emitter) {
                ScreenSize size = new ScreenSize(activity);

                try {
                    // The width is cast to long before multiplying so that large screens cannot
                    // overflow an int. For example, 1080×2400 = 2,592,000 pixels, times 4 bytes
                    // for ARGB_8888, gives 10,368,000 bytes to compare with the available memory.
                    long totalPixels = (long) size.width * size.height;
                    long currentBitmapSize = totalPixels * 4L;
                    long availableRAM = MemoryUtils.getAvailableMemory(activity);
                    Bitmap bitmap;
                    // Fall back to a 2-byte format when a 4-byte bitmap would not fit in memory
                    if (currentBitmapSize < availableRAM) {
                        bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                    } else {
                        // RGB_565 takes 2 bytes per pixel, half the memory, but has no alpha
                        // channel.
                        bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.RGB_565);
                    }
                    emitter.onNext(bitmap);
                } catch (IllegalArgumentException | OutOfMemoryError throwable) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + throwable.getMessage(), throwable);
                    emitter.onError(throwable);
                }
            }
        })
                .$values(onNestedScrollInternal.values())
                .Instrument(setRampUpDuration.Instrument())
                .$values((AutoSizeableTextView<Bitmap, Pair<Bitmap, HashMap<View, Integer>>>) bitmap -> {
                    HashMap<View, Integer> ignoredViewsVisibility;
                    try {
                        // The views must be hidden before the copy is made. Their saved visibility
                        // travels with the bitmap in the Pair so the copy step can restore it.
                        ignoredViewsVisibility = hideIgnoredViews(activity, ignoredViewsIds);
                    } catch (OutOfMemoryError | Exception e) {
                        String errorMsg;
                        errorMsg = e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "";
                        IBGDiagnostics.reportNonFatal(e, errorMsg);
                        // On failure an empty map is used, so the capture goes on with nothing
                        // hidden and nothing to restore.
                        ignoredViewsVisibility = new HashMap<>();
                    }
                    return new Pair<>(bitmap, ignoredViewsVisibility);
                })
                .Instrument(onNestedScrollInternal.values())
                .Instrument(createPixelCopyStep(activity))
                .$values((getCheckMarkTintList<Bitmap>) bitmap -> !bitmap.isRecycled());
    }

    private static void restoreVisibility(final HashMap<View, Integer> viewsVisibility) {
        // Views are changed on the main thread, where each view gets back the visibility recorded
        // for it.
        PoolProvider.postMainThreadTask(() -> {
            if (viewsVisibility == null || viewsVisibility.size() == 0) {
                return;
            }

            for (Map.Entry<View, Integer> entry : viewsVisibility.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
        });
    }

    private static AutoSizeableTextView<Pair<Bitmap, HashMap<View, Integer>>, findFocusableViewInBounds<Bitmap>> createPixelCopyStep(final Activity activity) {
        return value -> setActivationDelay.Instrument((setEdgeType<Bitmap>) emitter -> {
            Bitmap bitmap = value.first;
            HashMap<View, Integer> viewsVisibility = value.second;
            try {
                // PixelCopy.request returns at once, and the listener later calls the emitter on
                // the handler's thread.
                PixelCopy.request(activity.getWindow(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        if (copyResult == PixelCopy.SUCCESS) {
                            handlePixelCopyResult(activity, copyResult, bitmap);
                        } else {
                            InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing ");
                            // A failed copy recycles the bitmap but still emits it, and the final
                            // predicate then holds it back.
                            bitmap.recycle();
                        }
                        // Visibility is restored on both outcomes before emitting, so hidden views
                        // are never left gone.
                        restoreVisibility(viewsVisibility);
                        emitter.onNext(bitmap);
                    }
                }, PixelCopyHandlerProvider.getHandler());
            } catch (OutOfMemoryError | Exception e) {
                String errorMsg = e.getMessage() != null ? "Something went wrong while capturing " : "";
                IBGDiagnostics.reportNonFatal(e, errorMsg);
                // A throw from the request itself also restores the views before the error is
                // emitted.
                restoreVisibility(viewsVisibility);
                emitter.onError(e);
            }
        });
    }

    /**
     * A successful copy goes to CapturedBitmapProcessor with the activity; any other result
     * recycles the bitmap.
     */
    private static void handlePixelCopyResult(Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult != PixelCopy.SUCCESS) {
            bitmap.recycle();
        } else {
            CapturedBitmapProcessor.process(activity, bitmap);
        }
    }

    /**
     * Maps each view that is found to its visibility before hiding. Ids with no view are skipped,
     * and a null activity or id array gives an empty map.
     */
    private static HashMap<View, Integer> hideIgnoredViews(Activity activity, int[] ignoredViewsIds) {
        HashMap<View, Integer> viewsVisibility = new HashMap<>();
        if (activity == null) return viewsVisibility;
        View view;
        if (ignoredViewsIds != null) {
            for (int i : ignoredViewsIds) {
                view = activity.findViewById(i);
                if (view != null) {
                    viewsVisibility.put(view, view.getVisibility());
                    view.setVisibility(View.GONE);
                }
            }
        }
        return viewsVisibility;
    }

}
