package common;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.OneToOneChatVM;

import o.ChatWindowLayoutBinding;

/**
 * The DM window's views (OneToOneChatWindowFragment): the messages, the input bar and the reactions
 * overlay, bound to a OneToOneChatVM.
 */
public abstract class OneToOneChatBinding extends ViewDataBinding {
    public final ChatWindowLayoutBinding chatWindowBinding;
    public final ChatWindowInputBarBinding inputBinding;
    public final View reactionOverlay;

    @Bindable
    protected OneToOneChatVM viewModel;

    protected OneToOneChatBinding(Object component, View root, int localFieldCount,
                                  ChatWindowLayoutBinding chatWindowBinding, ChatWindowInputBarBinding inputBinding,
                                  View reactionOverlay) {
        super(component, root, localFieldCount);
        this.chatWindowBinding = chatWindowBinding;
        this.inputBinding = inputBinding;
        this.reactionOverlay = reactionOverlay;
    }

    public abstract void setViewModel(OneToOneChatVM viewModel);
}
