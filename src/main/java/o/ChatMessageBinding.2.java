package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Data-binding base for a chat message row. It holds the message text view, the date view and a
 * bindable ChatMessageVM.
 */
public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * The first three arguments go to ViewDataBinding unchanged.
     */
    protected ChatMessageBinding(Object obj, View view, int i, LinkableCustomTextView messageTextView, CustomTextView messageDateTextView) {
        super(obj, view, i);
        this.linkableText = messageTextView;
        this.customText = messageDateTextView;
    }
    public final LinkableCustomTextView linkableText;
    public final CustomTextView customText;
}
