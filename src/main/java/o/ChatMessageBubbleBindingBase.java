package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of o.ChatMessageBubbleBinding, another user's image message (adapter_chat_message_other_with_image):
 * the comment's bubble, the sender's picture, the image and its holder, the comment, the sender's
 * name and the time, fixed at construction, and the bindable ChatMessageVM (variable 6). Its fields
 * are named as the Impl reads them.
 */
public abstract class ChatMessageBubbleBindingBase extends ViewDataBinding {
    public final ChatBubbleLayout bubbleLayout;
    public final CircularImageView profileImage;
    public final ImageView mediaImage;
    public final LinearLayout mediaContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView nameText;
    public final CustomTextView timeText;

    @Bindable
    protected ChatMessageVM mViewModel;

    protected ChatMessageBubbleBindingBase(Object bindingComponent, View root, int localFieldCount,
            ChatBubbleLayout bubbleLayout, CircularImageView profileImage, ImageView mediaImage,
            LinearLayout mediaContainer, LinkableCustomTextView messageText, CustomTextView nameText,
            CustomTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.profileImage = profileImage;
        this.mediaImage = mediaImage;
        this.mediaContainer = mediaContainer;
        this.messageText = messageText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
