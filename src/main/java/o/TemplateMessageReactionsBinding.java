package o;

import android.view.View;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The reaction row included in the admin template message
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this one).
 */
public abstract class TemplateMessageReactionsBinding extends internal.ChatMessageReactionsBinding {
    protected TemplateMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row to the message's reactions (variable reactionData, 66). */
    public void valueOf(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
