package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;

/**
 * The reaction row included in the messages (layout_chat_message_reactions,
 * bound by common.ChatReactionsBindingImpl, whose bases extend this one). Each setter binds the row
 * to the message's reactions (variable reactionData, 66): the messages name it setReactions,
 * setReactionsVm or setViewModel, the template message valueOf (o.TemplateMessageReactionsBinding).
 */
public abstract class LayoutChatMessageReactionsBinding extends ViewDataBinding {
    protected LayoutChatMessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setReactions(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }

    public void setReactionsVm(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }

    public void setViewModel(ChatReactionsVM reactions) {
        setVariable(66, reactions);
    }
}
