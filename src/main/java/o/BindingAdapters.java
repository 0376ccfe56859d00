package o;

import android.view.View;

import common.TaggedViewEventHandler;

/**
 * The binding adapters that the chat list row of common/ (and the click delegates of o/) call as
 * BindingAdapters and that common/BindingAdapters.kt does not hold.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * A tagged view (one that carries an analytics tag) hands its event to the handler when it is
     * bound with a tag (o.GroupChatBindingAdapters.setTaggedText); with no tag nothing is sent.
     */
    public static void setTaggedViewEvent(View view, String tag, TaggedViewEventHandler handler) {
        if (tag != null) {
            GroupChatBindingAdapters.setTaggedText(view, tag, handler);
        }
    }

    /** Runs the click's action (o.ClickListenerAdapter); none does nothing. */
    public static void performClick(ClickDelegate delegate) {
        if (delegate != null) {
            delegate.onClick();
        }
    }
}
