package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Binding base of the user's own GIF message (adapter_chat_message_self_gif_media_message): the
 * GIF's player, its time and the reaction row. app.ChatGifMessageBindingImpl binds it.
 */
public abstract class ChatGifMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected ChatGifMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);

    public ChatMessageVM getChatMessageVM() {
        return this.chatMessageVM;
    }
}
