/*
 * Abstract base for the message header binding. It holds the profile image and title text as
 * public final fields, assigned once by the constructor in argument order, plus the bindable
 * message model.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageHeaderBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final CustomTextView titleText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageHeaderBinding(Object obj, View view, int i, CircularImageView circularImageView, CustomTextView customTextView) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.titleText = customTextView;
    }
}
