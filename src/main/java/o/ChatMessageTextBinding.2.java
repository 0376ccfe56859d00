package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageTextBinding extends ViewDataBinding {
    public final LinkableCustomTextView messageText;
    public final CustomTextView secondaryText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageTextBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.messageText = linkableCustomTextView;
        this.secondaryText = customTextView;
    }
}
