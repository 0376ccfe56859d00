package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of common.ChatMessageItemBinding (adapter_chat_other_dynamic_team_card): the sender's picture
 * and name, the team card's container, the caption and the time, and the message (variable 6). A
 * click expression's callback reaches the binding's onCallbackClick.
 */
public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    public final LinearLayout teamCardContainer;
    public final CircularImageView profileImage;
    public final LinkableCustomTextView captionText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout teamCardContainer, CircularImageView profileImage, LinkableCustomTextView captionText,
            CustomTextView timestampText, CustomTextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        this.teamCardContainer = teamCardContainer;
        this.profileImage = profileImage;
        this.captionText = captionText;
        this.timestampText = timestampText;
        this.senderNameText = senderNameText;
    }

    public abstract void setViewModel(ChatMessageVM viewModel);

    public abstract void onCallbackClick(int sourceId, View view);

    public final void onBindingClick(int sourceId, View view) {
        onCallbackClick(sourceId, view);
    }
}
