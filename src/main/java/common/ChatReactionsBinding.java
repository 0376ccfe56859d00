/*
 * Declares the reaction row's binding base. It holds the two views found in the layout and a
 * bindable view model field. Storing a view model and scheduling its rebind are left to the
 * subclass.
 */
package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of a message's reaction row (layout_chat_message_reactions): the reactions' list
 * and their count, bound to a ChatReactionsVM by ChatReactionsBindingImpl.
 */
public abstract class ChatReactionsBinding extends o.ChatReactionsBinding {
    /**
     * Passed in by the subclass's constructor and fixed for the binding's life.
     */
    public final DreamRecyclerView reactionsRecycler;
    public final D11TextView reactionCount;
    @Bindable
    protected ChatReactionsVM viewModel;

    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount,
            DreamRecyclerView reactionsRecycler, D11TextView reactionCount) {
        super(bindingComponent, root, localFieldCount);
        this.reactionsRecycler = reactionsRecycler;
        this.reactionCount = reactionCount;
    }

    public ChatReactionsVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ChatReactionsVM viewModel);
}
