package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;

/**
 * The name another user's messages give their included quoted message
 * (layout_reply_parent_message_other_message_view, bound by o.ReplyToMessageBinding): its setters
 * hand the message's ReplyToMessageVM on as variable 67 (viewModel).
 */
public abstract class LayoutReplyParentMessageOtherMessageViewBinding extends ViewDataBinding {
    protected LayoutReplyParentMessageOtherMessageViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setParentMessageVM(ReplyToMessageVM parentMessageVM) {
        setVariable(67, parentMessageVM);
    }

    public void setViewModel(ReplyToMessageVM viewModel) {
        setVariable(67, viewModel);
    }
}
