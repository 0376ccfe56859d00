/*
 * Forwards every touch event on a view to the static HoverController.handleTouch with the stored
 * controller, and returns its result as whether the event was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class HoverTouchListener implements View.OnTouchListener {
    public final HoverController controller;

    public HoverTouchListener(HoverController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return HoverController.handleTouch(this.controller, motionEvent);
    }
}
