package core;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Binding base of an admin message of the chat window (adapter_chat_admin_message_neutral): the
 * message's text. core.MessageTextBindingImpl binds it.
 */
public abstract class MessageTextBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM mVm;

    protected MessageTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(ChatMessageVM vm);

    public ChatMessageVM getVm() {
        return this.mVm;
    }
}
