package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of o.ChatMessageItemBindingImpl, another user's message that replies to an earlier one
 * (adapter_chat_message_other_with_reply_message): the included quoted message, the sender's
 * picture, the reaction row's holder, the text, the sender's name and the time, fixed at
 * construction, and the bindable ChatMessageVM. Its fields are named as the Impl reads them.
 */
public abstract class ChatMessageReplyItemBinding extends ViewDataBinding {
    public final LayoutReplyParentMessageOtherMessageViewBinding replyParentBinding;
    public final CircularImageView profileImage;
    public final LinearLayout reactionsLayout;
    public final LinkableCustomTextView messageText;
    public final CustomTextView senderNameText;
    public final CustomTextView timeText;

    @Bindable
    protected ChatMessageVM messageVM;

    protected ChatMessageReplyItemBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutReplyParentMessageOtherMessageViewBinding replyParentBinding, CircularImageView profileImage,
            LinearLayout reactionsLayout, LinkableCustomTextView messageText, CustomTextView senderNameText,
            CustomTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.replyParentBinding = replyParentBinding;
        this.profileImage = profileImage;
        this.reactionsLayout = reactionsLayout;
        this.messageText = messageText;
        this.senderNameText = senderNameText;
        this.timeText = timeText;
    }

    public abstract void setMessageVM(ChatMessageVM messageVM);
}
