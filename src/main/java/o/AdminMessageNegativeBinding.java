package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base of o.ChatMessageTextBindingImpl, the chat window's negative admin message
 * (adapter_chat_admin_message_negative): the bindable ChatMessageVM (variable 1, chatMessage); the
 * Impl holds its text view.
 */
public abstract class AdminMessageNegativeBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM chatMessage;

    protected AdminMessageNegativeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChatMessage(ChatMessageVM chatMessage);
}
