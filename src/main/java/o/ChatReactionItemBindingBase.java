package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

/**
 * Binding base of a reaction in a message's reaction row (adapter_chat_bubble_reaction_item),
 * bound to a ChatReactionItemVM by ChatReactionItemBinding.
 */
public abstract class ChatReactionItemBindingBase extends ViewDataBinding {
    @Bindable
    protected ChatReactionItemVM mViewModel;

    protected ChatReactionItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ChatReactionItemVM getViewModel() {
        return mViewModel;
    }
}
