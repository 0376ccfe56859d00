package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Base of o.SelfContestCardMessageBinding, the user's own contest card message
 * (adapter_chat_self_dynamic_contest_card): the bindable ChatMessageVM (variable 6).
 */
public abstract class AbstractChatMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM vm;

    protected AbstractChatMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(ChatMessageVM vm);
}
