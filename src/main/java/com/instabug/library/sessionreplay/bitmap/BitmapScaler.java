/*
 * Shrinks screenshots for session replay by working out a target width and height, then asking
 * Bitmap.createScaledBitmap for a filtered copy of that size. Both sides are always multiplied by
 * the same factor, so the aspect ratio is kept up to integer truncation.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;

import o.PopupWindowCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.RangeCoercions;

public final class BitmapScaler implements Scaler {

    private final int maxSize;

    public BitmapScaler(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Scales the bitmap preserving its aspect ratio.
     * @param bitmap bitmap to scale
     * @return the scaled bitmap
     */
    @Override public Bitmap scale(Bitmap bitmap) {
        Pair<Integer, Integer> calculateScaledSize = calculateScaledSize(bitmap.getWidth(), bitmap.getHeight());
        // The final true asks for filtering while scaling.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, calculateScaledSize.getFirst().intValue(), calculateScaledSize.getSecond().intValue(), true);
        return createScaledBitmap;
    }

    private Pair<Integer, Integer> calculateScaledSize(int width, int height) {
        double originalWidth = width;
        double scaledWidth = 0.25d * originalWidth;
        double originalHeight = height;
        double scaledHeight = 0.25d * originalHeight;
        double limit = this.maxSize;
        // a quarter of the size is used unless one side would fall below the limit
        if (scaledWidth < limit || scaledHeight < limit) {
            // Both sides share one ratio derived from maxSize and the two dimensions, so the
            // proportions stay fixed. Example with maxSize 400: a 1080 by 2400 bitmap would
            // quarter to 270 by 600, and because 270 is below 400 this branch recomputes both
            // sides.
            double ratio = (limit / RangeCoercions.valueOf(width, height));
            scaledWidth = originalWidth * ratio;
            scaledHeight = originalHeight * ratio;
        }
        // The casts truncate toward zero, e.g. 270.9 becomes 270.
        return PopupWindowCompat.InstrumentAction(Integer.valueOf((int) scaledWidth), Integer.valueOf((int) scaledHeight));
    }

    public /* synthetic */ BitmapScaler(int maxSize, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 1 of defaultsMask is set maxSize was omitted, and 400 is used instead.
        this((defaultsMask & 1) != 0 ? 400 : maxSize);
    }
}
