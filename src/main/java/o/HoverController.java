package o;

import android.view.MotionEvent;

/**
 * Decides what a touch on a hovered view does (o.HoverTouchListener sends each touch here); true
 * consumes the event.
 */
public abstract class HoverController {
    protected abstract boolean onTouch(MotionEvent event);

    public static boolean handleTouch(HoverController controller, MotionEvent event) {
        return controller.onTouch(event);
    }
}
