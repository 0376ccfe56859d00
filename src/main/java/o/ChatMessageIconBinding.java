/*
 * Abstract data-binding base for a chat message icon layout: the constructor keeps the given
 * CustomTextView as iconText, and the bindable viewModel holds the ChatMessageVM the layout binds
 * to.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ChatMessageIconBinding extends ViewDataBinding {
    public final CustomTextView iconText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageIconBinding(Object obj, View view, int i, CustomTextView customTextView) {
        super(obj, view, i);
        this.iconText = customTextView;
    }
}
