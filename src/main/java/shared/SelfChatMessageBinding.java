package shared;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.LayoutReplyParentMessageSelfMessageViewBinding;

/**
 * Base of shared.SelfChatMessageBindingImpl, the user's own message that replies to an earlier one
 * (adapter_chat_message_self_with_reply_message): the included quoted message, the text and the
 * time, fixed at construction, and the bindable ChatMessageVM (variable 6). Its fields are named as
 * the Impl reads them.
 */
public abstract class SelfChatMessageBinding extends ViewDataBinding {
    public final LayoutReplyParentMessageSelfMessageViewBinding parentMessageBinding;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;

    @Bindable
    protected ChatMessageVM vm;

    protected SelfChatMessageBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutReplyParentMessageSelfMessageViewBinding parentMessageBinding, LinkableCustomTextView messageText,
            CustomTextView timestampText) {
        super(bindingComponent, root, localFieldCount);
        this.parentMessageBinding = parentMessageBinding;
        this.messageText = messageText;
        this.timestampText = timestampText;
    }

    public abstract void setVm(ChatMessageVM vm);
}
