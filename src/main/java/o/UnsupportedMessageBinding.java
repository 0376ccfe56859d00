package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Base of o.UnsupportedMessageBindingImpl, a chat message this app can't show
 * (adapter_chat_unsupported_message): its time, fixed at construction, and the bindable ChatMessageVM
 * (variable 89, unsupportedMessage). Its fields are named as the Impl reads them.
 */
public abstract class UnsupportedMessageBinding extends ViewDataBinding {
    public final CustomTextView timestampText;

    @Bindable
    protected ChatMessageVM mVm;

    protected UnsupportedMessageBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.timestampText = timestampText;
    }

    public abstract void setVm(ChatMessageVM vm);
}
