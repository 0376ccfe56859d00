package o;

import android.view.View;

/**
 * The error state included in the chat window (o.ChatWindowLayoutBindingImpl)
 * (layout_chat_window_error_state, bound by o.ChatErrorStateBinding, which extends this one): its
 * retry listener is the error state's retry click.
 */
public abstract class ChatWindowErrorStateBinding extends IncludedLayoutBinding {
    protected ChatWindowErrorStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        setOnRetryClick(listener);
    }
}
