/*
 * Keeps the three views of another user's GIF message, fixed when the binding is built, along with
 * a bindable ChatMessageVM. setViewModel is left to a subclass, and getViewModel returns the
 * stored mViewModel, which is null until something sets it.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding base of another user's GIF message (adapter_chat_message_other_gif_media_message): the
 * sender's picture and name and the GIF player's container. o.ChatMessageWithReactionsBinding binds it.
 */
public abstract class ChatMessageWithReactionsBindingBase extends ViewDataBinding {
    public final LinearLayout mediaContainer;
    public final CircularImageView profileImage;
    public final CustomTextView nameText;

    @Bindable
    protected ChatMessageVM mViewModel;

    /**
     * The views are only stored here. As final fields, they stay the same for the binding's whole
     * life.
     */
    protected ChatMessageWithReactionsBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout mediaContainer, CircularImageView profileImage, CustomTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.mediaContainer = mediaContainer;
        this.profileImage = profileImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(ChatMessageVM viewModel);

    /**
     * This returns the field as it stands and does not trigger a rebind.
     */
    public ChatMessageVM getViewModel() {
        return this.mViewModel;
    }
}
