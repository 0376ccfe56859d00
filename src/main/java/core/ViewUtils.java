package core;

import android.graphics.RectF;
import android.view.View;

/**
 * View geometry for the Plotline copy's overlays (so/plotline/insights/FlowViews/TooltipViews/
 * HighlightView): where a view stands on the screen.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The view's bounds in screen coordinates. */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
