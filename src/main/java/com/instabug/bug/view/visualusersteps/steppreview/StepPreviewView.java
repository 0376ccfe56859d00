package com.instabug.bug.view.visualusersteps.steppreview;

import android.graphics.Bitmap;

/** The screen that previews a reproduction step's screenshot. */
public interface StepPreviewView {
    void setLoading(boolean loading);

    void showBitmap(Bitmap bitmap);

    void close();
}
