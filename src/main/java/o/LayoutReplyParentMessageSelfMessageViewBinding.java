package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/**
 * The quoted message included in the user's own messages (shared.SelfChatMessageBindingImpl,
 * o.SelfImageMessageBinding) (layout_reply_parent_message_self_message_view, bound by
 * o.ReplyMessageBindingImpl, whose base extends this one): each setter hands
 * the ReplyToMessageVM on as variable 67 (viewModel).
 */
public abstract class LayoutReplyParentMessageSelfMessageViewBinding extends ViewDataBinding {
    protected LayoutReplyParentMessageSelfMessageViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setParentMessageVM(ReplyToMessageVM parentMessageVM) {
        setVariable(67, parentMessageVM);
    }

    public void setReplyParentVM(ReplyToMessageVM replyParentVM) {
        setVariable(67, replyParentVM);
    }
}
