/*
 * Abstract data-binding base for a chat message layout. It holds the bindable view model that
 * generated subclasses bind into the root view.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
