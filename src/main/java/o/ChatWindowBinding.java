package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

/**
 * Holds the bindable chat window view model that subclasses bind to views.
 */
public abstract class ChatWindowBinding extends ViewDataBinding {

    @Bindable
    protected BaseChatWindowVM vm;

    protected ChatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The view model, as the DM window's binding hands it to its included list. */
    public void setBaseChatWindowVm(BaseChatWindowVM vm) {
        setVariable(8, vm);
    }
}
