package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Data-binding base for a chat message layout. It holds a label, an action button and linkable
 * message text; the bound ChatMessageVM lives in viewModel.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
    public final CustomTextView label;
    public final ActionButtonBinding actionButton;
    public final LinkableCustomTextView messageText;

    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, ActionButtonBinding actionButton) {
        super(obj, view, i);
        this.messageText = linkableCustomTextView;
        this.label = customTextView;
        this.actionButton = actionButton;
    }

}
