package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/**
 * The name the user's own image message (o.SelfImageMessageBinding) gives its included quoted message
 * (layout_reply_parent_message_self_message_view, bound by o.AppCompatDelegateImpl$ActionModeCallbackWrapperV9$1,
 * whose base extends this one): its setter hands the ReplyToMessageVM on as variable 67 (viewModel).
 */
public abstract class LayoutReplyParentMessageSelfMessageViewBinding extends shared.LayoutReplyParentMessageSelfMessageViewBinding {
    protected LayoutReplyParentMessageSelfMessageViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setReplyParentVM(ReplyToMessageVM replyParentVM) {
        setVariable(67, replyParentVM);
    }
}
