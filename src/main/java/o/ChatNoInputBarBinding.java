package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * Binds layout_chat_no_input_bar, the bar the DM window shows in place of its input bar while DMs
 * are switched off: a notice, with nothing of the input bar's view model to show.
 */
public class ChatNoInputBarBinding extends ViewDataBinding {
    protected ChatWindowInputBarVM chatInputbarVm;

    public ChatNoInputBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setChatInputbarVm(ChatWindowInputBarVM viewModel) {
        this.chatInputbarVm = viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
