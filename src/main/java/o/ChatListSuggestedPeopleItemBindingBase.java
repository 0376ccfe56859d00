package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of a suggested profile in the chat list (adapter_chat_list_suggested_people_with_reason):
 * the profile's picture and name, why it is suggested, and its action. o.ChatListSuggestedPeopleItemBinding
 * binds it.
 */
public abstract class ChatListSuggestedPeopleItemBindingBase extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final D11TextView nameText;
    /** The action (a tap hands the profile to the handler's onActionClicked). */
    public final D11TextView timeText;

    @Bindable
    protected SuggestedProfileItemVM mViewModel;

    protected ChatListSuggestedPeopleItemBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, D11TextView titleText, D11TextView subtitleText, D11TextView nameText, D11TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(SuggestedProfileItemVM viewModel);

    public SuggestedProfileItemVM getViewModel() {
        return this.mViewModel;
    }
}
