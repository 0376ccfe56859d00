/*
 * Abstract base shared by two message-row layouts. One constructor fills the reply binding,
 * profile image, reactions layout, message text, sender name and time, and leaves secondaryText
 * null. The other fills only the message text and secondaryText, and leaves every other view field
 * null. Code that reads these public fields has to expect null for whichever ones the bound layout
 * lacks.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageTextBinding extends ViewDataBinding {
    public final LayoutReplyParentMessageOtherMessageViewBinding replyParentBinding;
    public final LinearLayout reactionsLayout;
    public final LinkableCustomTextView messageText;
    public final CustomTextView senderNameText;
    public final CircularImageView profileImage;
    public final CustomTextView timeText;
    public final CustomTextView secondaryText;
    @Bindable
    protected ChatMessageVM messageVM;

    /**
     * The arguments are assigned by position. The first CustomTextView becomes senderNameText and
     * the second timeText, and the reply binding comes first.
     */
    protected ChatMessageTextBinding(Object obj, View view, int i, LayoutReplyParentMessageOtherMessageViewBinding replyBinding, CircularImageView circularImageView, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, i);
        this.replyParentBinding = replyBinding;
        this.profileImage = circularImageView;
        this.reactionsLayout = linearLayout;
        this.messageText = linkableCustomTextView;
        this.senderNameText = customTextView;
        this.timeText = customTextView2;
        // secondaryText is null in this form, so code that uses it must check for null first.
        this.secondaryText = null;
    }

    /** The plain row's form (was the piece ChatMessageTextBinding.2): the message text and one secondary text. */
    protected ChatMessageTextBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        // The reply binding is null in this form, so any call that forwards to the reply child has
        // to skip rows built this way.
        this.replyParentBinding = null;
        this.profileImage = null;
        this.reactionsLayout = null;
        this.messageText = linkableCustomTextView;
        this.senderNameText = null;
        this.timeText = null;
        this.secondaryText = customTextView;
    }
}
