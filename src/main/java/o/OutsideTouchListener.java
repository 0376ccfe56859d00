/*
 * Turns touches outside a dialog's content into outside-touch events for that dialog. The content
 * area is the android.R.id.content view, shifted by the clickable zone's top-left corner. Touches
 * inside it return false and are left alone; any other touch is copied, re-tagged and given to
 * Dialog.onTouchEvent, whose result the listener returns.
 */
package o;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int slop;

    public OutsideTouchListener(Dialog dialog, Rect clickableZone) {
        this.dialog = dialog;
        this.left = clickableZone.left;
        this.top = clickableZone.top;

        final ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        slop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The content view is looked up under the touched view itself, so v must contain it.
        View decorView = v.findViewById(android.R.id.content);
        int decorX = left + decorView.getLeft();
        int decorY = top + decorView.getTop();
        RectF rect = new RectF(decorX, decorY, decorX + decorView.getWidth(), decorY + decorView.getHeight());
        if (rect.contains(ev.getX(), ev.getY())) {
            return false;
        }

        MotionEvent outsideMotion = MotionEvent.obtain(ev);
        // Only a release becomes ACTION_OUTSIDE here; other actions keep their type.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            outsideMotion.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Older platforms: deliver as a down event placed just outside the window
            outsideMotion.setAction(MotionEvent.ACTION_DOWN);
            // Moving the point one pixel past the negative touch slop places it outside the bounds
            // check that Dialog makes with that slop.
            outsideMotion.setLocation(-slop - 1, -slop - 1);
        }

        v.performClick();
        return dialog.onTouchEvent(outsideMotion);
    }
}
