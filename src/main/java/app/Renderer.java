package app;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/** The touch side of a view whose clicks hand on the point where it was touched (app/PointTouchListener). */
public final class Renderer {
    private Renderer() {
    }

    /** Keeps where the touch went down in the view, and leaves the touch to the view (so its click still comes). */
    public static boolean handleTouch(View view, Point point, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            point.set((int) event.getX(), (int) event.getY());
        }
        return false;
    }
}
