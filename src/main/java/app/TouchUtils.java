package app;

import android.view.MotionEvent;

/** The pointer index that app.DragScaleGestureDetector reads out of a touch action. */
final class TouchUtils {
    private TouchUtils() {
    }

    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
