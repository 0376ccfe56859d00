/*
 * Abstract base for the suggested-people binding. It holds only the bindable view model, has no
 * view fields, and passes its arguments on to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public abstract class ChatListSuggestedPeopleBinding extends ViewDataBinding {
    @Bindable
    protected ChatListSuggestedPeopleVM viewModel;

    protected ChatListSuggestedPeopleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
