package shared;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The name the user's own reply message (shared.SelfChatMessageBindingImpl) gives its included
 * reaction row (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose
 * bases extend this one).
 */
public abstract class LayoutChatMessageReactionsBinding extends ViewDataBinding {
    protected LayoutChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the row to the message's reactions (variable reactionData, 66). */
    public void setReactions(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
