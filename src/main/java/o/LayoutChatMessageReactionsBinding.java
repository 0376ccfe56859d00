package o;

import android.view.View;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The name the message bindings give their included reaction row (layout_chat_message_reactions,
 * bound by common.ChatReactionsBindingImpl, whose bases extend this one). The template message names the
 * same setter valueOf (o.findMenuPanel).
 */
public abstract class LayoutChatMessageReactionsBinding extends findMenuPanel {
    protected LayoutChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row to the message's reactions (variable reactionData, 66). */
    public void setReactions(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }

    public void setReactionsVm(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
