/*
 * Passes touches on a view to Renderer.handleTouch together with the view and point stored at
 * construction; handleTouch's result decides whether the event is consumed.
 */
package app;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public final class PointTouchListener implements View.OnTouchListener {
    public final Point point;
    public final View view;

    public PointTouchListener(View view, Point point) {
        this.view = view;
        this.point = point;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // The view passed in is ignored in favour of the stored one.
        return Renderer.handleTouch(this.view, this.point, event);
    }
}
