/*
 * Holds final references to one layout's views (an avatar image, a card container, a linkable
 * caption and two text views) together with a bindable ChatMessageVM. The constructor hands the
 * data-binding arguments to ViewDataBinding and stores each view argument in its field.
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

public abstract class ChatMessageAvatarBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final LinearLayout teamCardContainer;
    public final LinkableCustomTextView captionText;
    public final CustomTextView timestampText;
    public final CustomTextView senderNameText;

    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * The two CustomTextView arguments map in order: the first to timestampText, the second to
     * senderNameText.
     */
    protected ChatMessageAvatarBinding(Object obj, View view, int i, LinearLayout linearLayout, CircularImageView circularImageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        // Java requires the super call first, before any view field is stored.
        super(obj, view, i);
        // Arguments arrive in a different order from the field declarations: the container comes
        // first, ahead of the profile image.
        this.teamCardContainer = linearLayout;
        this.profileImage = circularImageView;
        this.captionText = linkableCustomTextView;
        this.timestampText = customTextView;
        this.senderNameText = customTextView2;
    }

}
