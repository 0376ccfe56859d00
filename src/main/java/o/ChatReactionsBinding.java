package o;

import android.view.View;

/**
 * The name a message's binding gives its included reaction row (layout_chat_message_reactions,
 * bound by common.ChatReactionsBindingImpl, whose base extends this one).
 */
public abstract class ChatReactionsBinding extends MessageReactionsBinding {
    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
