package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding base of another user's text message (adapter_chat_message_other): the sender's picture
 * and name, the text, its time and its link preview. o.ChatMessageBindingImpl binds it.
 */
public abstract class OtherChatMessageBinding extends ViewDataBinding {
    /** The sender's profile picture (a tap opens the sender's profile). */
    public final CircularImageView root;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    public final CustomTextView nameText;
    public final UrlPreviewOtherBinding actionsView;

    @Bindable
    protected ChatMessageVM chatMessageVM;

    protected OtherChatMessageBinding(Object bindingComponent, View rootView, int localFieldCount, CircularImageView profileImage, LinkableCustomTextView messageText, CustomTextView timestampText, CustomTextView nameText, UrlPreviewOtherBinding actionsView) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = profileImage;
        this.messageText = messageText;
        this.timestampText = timestampText;
        this.nameText = nameText;
        this.actionsView = actionsView;
    }

    public abstract void setChatMessageVM(ChatMessageVM chatMessageVM);

    public ChatMessageVM getChatMessageVM() {
        return this.chatMessageVM;
    }
}
