/*
 * Writes a Bitmap as compressed image bytes to a caller's stream, using a format fixed at
 * construction and a quality read from the session replay configuration on each call. compress
 * turns the configured quality fraction into an integer percentage and hands off to writeBitmap.
 * writeBitmap wraps the outcome in a Result, so a thrown error and a false return from
 * Bitmap.compress both surface as BitmapCompressionException. A recycled bitmap is never passed to
 * Bitmap.compress and counts as a failed write.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.monitoring.BitmapCompressionException;

import java.io.OutputStream;

import runtime.Result;

import o.PopupMenuCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class BitmapCompressor implements Compressor {

    private final com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations configurations;
    private final Bitmap.CompressFormat format;

    public BitmapCompressor(com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations configurations, Bitmap.CompressFormat format) {
        this.configurations = configurations;
        this.format = format;
    }

    /**
     * Compresses a Bitmap using {@link Bitmap#compress(Bitmap.CompressFormat, int, OutputStream)}
     * into the given {@link OutputStream}
     *
     * @param bitmap    bitmap to compress
     * @param outStream stream the compressed bitmap is written to
     * @throws BitmapCompressionException when the bitmap is recycled or compression fails
     */
    @Override public void compress(Bitmap bitmap, OutputStream outStream) throws BitmapCompressionException {
        // The fraction is scaled to a percentage and truncated, e.g. 0.857 becomes 85.7 and then
        // 85.
        int compressQuality = (int) (configurations.getScreenshotsCompressionQuality() * 100);
        writeBitmap(bitmap, format, compressQuality, outStream);
    }

    private void writeBitmap(
            Bitmap bitmap,
            Bitmap.CompressFormat compressFormat,
            int compressQuality,
            OutputStream outStream
    ) throws BitmapCompressionException {
        Object result;

        try {
            // The && short-circuits, so a recycled bitmap yields false without the stream being
            // touched.
            result = Result.constructor_impl(!bitmap.isRecycled() && bitmap.compress(
                    compressFormat,
                    compressQuality,
                    outStream
            ));
        } catch (Throwable th) {
            // Any Throwable thrown during compression, errors included, is captured here instead
            // of propagating directly.
            result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(th));
        }

        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);

        if (exceptionOrNull != null) {
            // The captured Throwable becomes the cause of the checked exception.
            throw new BitmapCompressionException(exceptionOrNull);
        }

        PopupMenuCompat.valueOf(result);
        if (!((Boolean) result).booleanValue()) {
            // A false result, from either a recycled bitmap or a failed compress, is reported with
            // a null cause.
            throw new BitmapCompressionException(null);
        }
    }

    public /* synthetic */ BitmapCompressor(com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations configurations, Bitmap.CompressFormat format, int defaultsMask, DefaultConstructorMarker marker) {
        // When bit 2 of defaultsMask is set the format was not supplied, so JPEG is used; other
        // bits are not checked here.
        this(configurations, (defaultsMask & 2) != 0 ? Bitmap.CompressFormat.JPEG : format);
    }
}
