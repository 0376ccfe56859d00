/*
 * Data-binding base for a chat reaction item view, holding a bindable view model and passing
 * constructor arguments to ViewDataBinding.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

public abstract class ChatReactionItemBinding extends ViewDataBinding {
    @Bindable
    protected ChatReactionItemVM viewModel;

    protected ChatReactionItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
