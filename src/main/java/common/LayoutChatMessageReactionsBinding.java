package common;

import android.view.View;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The name another user's team-share message (common.ChatMessageItemBinding) gives its included
 * reaction row (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases
 * extend this one).
 */
public abstract class LayoutChatMessageReactionsBinding extends o.MessageReactionsBinding {
    protected LayoutChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row to the message's reactions (variable reactionData, 66). */
    public void setViewModel(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
