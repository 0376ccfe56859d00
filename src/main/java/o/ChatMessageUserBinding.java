/*
 * Abstract base for a user-message row binding. It holds the profile image, message container,
 * linkable message text, name and time text views as public final fields, assigned once by the
 * constructor in argument order, plus the bindable message model.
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

public abstract class ChatMessageUserBinding extends ViewDataBinding {
    public final LinearLayout messageContainer;
    public final LinkableCustomTextView messageText;
    public final CustomTextView nameText;
    public final CircularImageView profileImage;
    public final CustomTextView timeText;
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * The two CustomTextView arguments are told apart only by position: the first becomes nameText
     * and the second timeText.
     */
    protected ChatMessageUserBinding(Object obj, View view, int i, CircularImageView circularImageView, LinearLayout linearLayout, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.messageContainer = linearLayout;
        this.messageText = linkableCustomTextView;
        this.nameText = customTextView;
        this.timeText = customTextView2;
    }
}
