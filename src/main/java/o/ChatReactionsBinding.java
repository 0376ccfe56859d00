package o;

import android.view.View;

/**
 * The reaction row included in a message (layout_chat_message_reactions,
 * bound by common.ChatReactionsBindingImpl, whose base extends this one).
 */
public abstract class ChatReactionsBinding extends MessageReactionsBinding {
    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
