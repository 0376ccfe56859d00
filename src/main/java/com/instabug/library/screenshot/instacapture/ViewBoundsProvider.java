package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

/**
 * The on-screen bounds of a view.
 */
public interface ViewBoundsProvider {
    Rect getViewBounds(View view);
}
