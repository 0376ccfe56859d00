package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;


/**
 * Base of o.ReplyMessageBindingImpl, the quoted message in the user's
 * own messages: its GIF, image, text and sender name views, fixed at construction, and the
 * bindable ReplyToMessageVM.
 */
public abstract class ReplyMessageBinding extends o.LayoutReplyParentMessageSelfMessageViewBinding {
    public final Dream11GPHMediaView gifView;
    public final ImageView imageView;
    public final CustomTextView messageText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ReplyToMessageVM viewModel;

    protected ReplyMessageBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gifView,
            ImageView imageView, CustomTextView messageText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.gifView = gifView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.senderNameText = senderNameText;
    }

    public abstract void setViewModel(ReplyToMessageVM viewModel);
}
