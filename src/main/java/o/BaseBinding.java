/*
 * Holds the views of another user's quoted message for a generated data binding: four final view
 * references passed once by the subclass constructor, and a bindable reply view model that the
 * layout reads.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Base of o.ReplyToMessageBinding, another user's quoted message: its GIF, image, text and
 * sender name views, fixed at construction, and the bindable ReplyToMessageVM.
 */
public abstract class BaseBinding extends LayoutReplyParentMessageOtherMessageViewBinding {
    public final Dream11GPHMediaView gphMediaView;
    public final ImageView attachmentImage;
    public final CustomTextView messageTextView;
    public final CustomTextView senderNameView;

    @Bindable
    protected ReplyToMessageVM viewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gphMediaView,
            ImageView attachmentImage, CustomTextView messageTextView, CustomTextView senderNameView) {
        // The superclass is constructed first, as Java requires, before the view fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.gphMediaView = gphMediaView;
        this.attachmentImage = attachmentImage;
        this.messageTextView = messageTextView;
        this.senderNameView = senderNameView;
    }
}
