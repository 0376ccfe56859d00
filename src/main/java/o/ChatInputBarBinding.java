package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * The input bar (layout_chat_input_bar) as the DM window's binding includes it: its view model goes
 * in through setChatInputbarVm. o.ChatWindowInputBarBinding is this binding.
 */
public abstract class ChatInputBarBinding extends ViewDataBinding {
    protected ChatInputBarBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setChatInputbarVm(ChatWindowInputBarVM viewModel);
}
