/*
 * Holds the three views of a chat input bar and the bindable view model. It routes the parent's
 * setChatInputbarVm call to the subclass's setViewModel, so both entry points bind the same model.
 * getEditText looks up the message field in the root view on every call instead of keeping it in a
 * field.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends ChatInputBarBinding {
    public final D11TextView inputText;
    public final LinearLayout container;
    public final ImageView sendIcon;

    @Bindable
    protected ChatWindowInputBarVM viewModel;

    protected ChatWindowInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        D11TextView inputText, LinearLayout container, ImageView sendIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.container = container;
        this.sendIcon = sendIcon;
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);

    @Override
    public void setChatInputbarVm(ChatWindowInputBarVM viewModel) {
        setViewModel(viewModel);
    }

    /** The message field (et_input_message) of the input bar. */
    public com.app.dream11.ui.CustomEditTextView getEditText() {
        // findViewById returns null when the inflated layout has no view with this id.
        return getRoot().findViewById(com.app.dream11Pro.R.id.et_input_message);
    }
}
