package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.monitoring.BitmapCompressionException;

import java.io.OutputStream;

/** Writes a screenshot, compressed, to a stream. */
public interface Compressor {
    void compress(Bitmap bitmap, OutputStream outStream) throws BitmapCompressionException;
}
