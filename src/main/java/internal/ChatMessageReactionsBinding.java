package internal;

import android.view.View;

/**
 * The reaction row included in a sticker message
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this one).
 */
public abstract class ChatMessageReactionsBinding extends o.LayoutChatMessageReactionsBinding {
    protected ChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
