/*
 * Abstract data binding base holding the bindable ChatMessageVM that generated chat message
 * bindings read when they bind views.
 */
package common;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageBaseBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
