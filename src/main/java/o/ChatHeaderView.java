package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header of the one-to-one chat panel (o.ChatPanelBinding's headerView), which holds the
 * panel's own header views; the panel names it only as its view type.
 */
public class ChatHeaderView extends FrameLayout {
    public ChatHeaderView(Context context) {
        super(context);
    }

    public ChatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
