package internal;

import android.view.View;

/**
 * The name a sticker message's binding gives its included reaction row
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this one).
 */
public abstract class ChatMessageReactionsBinding extends o.LayoutChatMessageReactionsBinding {
    protected ChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
