package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base of o.SelfImageMessageBinding, the user's own image message (adapter_chat_message_self_with_image):
 * the comment's bubble, the image, the comment and its time, fixed at construction, and the bindable
 * ChatMessageVM (variable 6). Its fields are named as the Impl reads them.
 */
public abstract class BaseChatMessageItemBinding extends ViewDataBinding {
    public final ChatBubbleLayout rootContainer;
    public final ImageView imageView;
    public final LinkableCustomTextView messageTextView;
    public final CustomTextView timeView;

    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected BaseChatMessageItemBinding(Object bindingComponent, View root, int localFieldCount, ChatBubbleLayout rootContainer,
            ImageView imageView, LinkableCustomTextView messageTextView, CustomTextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.timeView = timeView;
    }

    public abstract void setChatMessage(ChatMessageVM chatMessage);
}
