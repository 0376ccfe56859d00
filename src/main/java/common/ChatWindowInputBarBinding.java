package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of the chat window's input bar (layout_chat_input_bar): the challenge call to
 * action, the create-contest button and the gif button. common.ChatWindowInputBarBindingImpl binds it.
 */
public abstract class ChatWindowInputBarBinding extends o.ChatInputBarBinding {
    public final D11TextView challengeCtaText;
    public final LinearLayout createContestButton;
    public final ImageView addGifButton;

    @Bindable
    protected ChatWindowInputBarVM viewModel;

    protected ChatWindowInputBarBinding(Object component, View root, int localFieldCount, D11TextView challengeCtaText, LinearLayout createContestButton, ImageView addGifButton) {
        super(component, root, localFieldCount);
        this.challengeCtaText = challengeCtaText;
        this.createContestButton = createContestButton;
        this.addGifButton = addGifButton;
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);

    @Override
    public void setChatInputbarVm(ChatWindowInputBarVM viewModel) {
        setViewModel(viewModel);
    }

    public ChatWindowInputBarVM getViewModel() {
        return this.viewModel;
    }

    /** The message field (et_input_message) of the input bar. */
    public com.app.dream11.ui.CustomEditTextView getEditText() {
        return getRoot().findViewById(com.app.dream11Pro.R.id.et_input_message);
    }
}
