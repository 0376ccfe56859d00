package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;

/**
 * The chat window's toolbar (layout_chat_toolbar_header) as the DM window's binding includes it:
 * its view model goes in through setChatToolbarVm. core.ChatToolbarBinding is this binding.
 */
public abstract class ChatToolbarHeaderBinding extends ViewDataBinding {
    protected ChatToolbarHeaderBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setChatToolbarVm(ChatToolbarVM viewModel);
}
