package internal;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Binding base of the user's own sticker message (adapter_chat_message_self_sticker_media_message):
 * the sticker's player, its time and the reaction row. internal.ChatGifMessageBindingImpl binds it.
 */
public abstract class ChatGifMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatGifMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChatMessageVM viewModel);

    public ChatMessageVM getViewModel() {
        return this.viewModel;
    }
}
