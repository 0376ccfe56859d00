/*
 * Turns touches on DreamUrlSpan links into clicks: ACTION_DOWN remembers the span under the finger
 * and the time, ACTION_UP clicks or long-clicks it only if the finger lifts on that same span, and
 * ACTION_CANCEL forgets it. The pressed span and its time stay in instance fields from one event
 * to the next.
 */
package common;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Touches on a link of a text: a tap clicks it, a press held past the long-press timeout long-clicks
 * it. Touches elsewhere are not handled.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private static LinkTouchMovementMethod instance;
    /**
     * Null when the press began off a link; cleared on up and on cancel.
     */
    private DreamUrlSpan pressedSpan;
    private long pressedAt;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, text, event);
            pressedAt = event.getEventTime();
            return pressedSpan != null;
        }
        if (action == MotionEvent.ACTION_UP) {
            DreamUrlSpan span = pressedSpan;
            pressedSpan = null;
            // Lifting off the pressed span, or onto a different one, clicks nothing.
            if (span == null || span != spanAt(widget, text, event)) {
                return false;
            }
            // For example, down at 1000 ms and up at 1600 ms with a 500 ms timeout gives 600 ≥
            // 500, so a long-click.
            if (event.getEventTime() - pressedAt >= ViewConfiguration.getLongPressTimeout()) {
                span.onLongClick();
            } else {
                span.onClick(widget);
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pressedSpan = null;
        }
        return pressedSpan != null;
    }

    private static DreamUrlSpan spanAt(TextView widget, Spannable text, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Padding is removed and scroll is added, so the point is in the layout's coordinates.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        DreamUrlSpan[] spans = text.getSpans(offset, offset, DreamUrlSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
