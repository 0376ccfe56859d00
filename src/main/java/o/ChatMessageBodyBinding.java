package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding base of an admin message of the chat window (adapter_chat_admin_message_positive): the
 * message's text. o.ChatMessageBodyBindingImpl binds it.
 */
public abstract class ChatMessageBodyBinding extends ViewDataBinding {
    public final CustomTextView messageText;

    @Bindable
    protected ChatMessageVM chatMessage;

    protected ChatMessageBodyBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setChatMessage(ChatMessageVM chatMessage);

    public ChatMessageVM getChatMessage() {
        return this.chatMessage;
    }
}
