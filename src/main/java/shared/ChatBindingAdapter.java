package shared;

import android.view.View;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

import o.ChatBindingAdapters;

/** The chat adapters (o.ChatBindingAdapters) under the names shared.SelfChatMessageBindingImpl calls. */
public final class ChatBindingAdapter extends ChatBindingAdapters {
    private ChatBindingAdapter() {
    }

    /** A message's taps, double taps and long presses go to the listener. */
    public static void setClickListenerWithTag(View view, IMessageViewTouchListener listener) {
        setTouchListener(view, listener);
    }

    /** Tags the message's view with its view model and tag id. */
    public static void setTag(View view, Object messageVM, Integer tagId) {
        setMessageTag(view, messageVM, tagId);
    }
}
