package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;

/**
 * The binding of the card included in the other user's contest card row (o.OtherContestCardMessageBindingImpl)
 * (layout_chat_dynamic_contest_card): the row hands it the card's view model.
 */
public abstract class ChatDynamicContestCardBindingBase extends ViewDataBinding {
    protected ChatDynamicContestCardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(DynamicChatContestCardVM viewModel);

    /** The rows' name for setViewModel. */
    public void setContestCard(DynamicChatContestCardVM contestCard) {
        setViewModel(contestCard);
    }
}
