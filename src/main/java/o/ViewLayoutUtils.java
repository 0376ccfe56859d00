/*
 * Helpers for a view's place in its window: its measured bounds, and removing a global-layout
 * listener.
 */
package o;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutUtils {
    public static RectF boundsInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Uses the measured size; e.g. a view at (10, 20) measured 100 by 50 gives (10, 20, 110,
        // 70).
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
