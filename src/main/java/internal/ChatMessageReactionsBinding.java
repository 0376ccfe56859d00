package internal;

import android.view.View;


import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The name a sticker message's binding gives its included reaction row
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this one).
 */
public abstract class ChatMessageReactionsBinding extends shared.LayoutChatMessageReactionsBinding {
    protected ChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row to the message's reactions (variable reactionData, 66). */
    public void setViewModel(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
