package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of a chat list row (adapter_chat_list_item): the chat's picture and name, the last
 * message with its sender and time, the typing indicator, the unread count, the mute icon and the
 * bands' shimmer. common.ChatListItemBindingImpl binds it.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final ImageView muteIcon;
    public final D11TextView groupNameText;
    /** The last message's sender. */
    public final D11TextView unreadCountText;
    public final D11TextView lastMessageText;
    public final D11TextView lastMessageTimeText;
    public final D11TextView typingIndicatorText;
    /** The unread count, in its badge. */
    public final D11TextView subtitleText;
    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected ChatListItemVM viewModel;

    protected ChatListItemBinding(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, ImageView muteIcon, D11TextView groupNameText, D11TextView unreadCountText, D11TextView lastMessageText, D11TextView lastMessageTimeText, D11TextView typingIndicatorText, D11TextView subtitleText, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.muteIcon = muteIcon;
        this.groupNameText = groupNameText;
        this.unreadCountText = unreadCountText;
        this.lastMessageText = lastMessageText;
        this.lastMessageTimeText = lastMessageTimeText;
        this.typingIndicatorText = typingIndicatorText;
        this.subtitleText = subtitleText;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ChatListItemVM viewModel);

    public ChatListItemVM getViewModel() {
        return this.viewModel;
    }
}
