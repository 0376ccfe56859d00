package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

/**
 * Turns a screenshot into the bitmap that is stored for session replay.
 */
public interface Scaler {
    Bitmap scale(Bitmap bitmap);
}
