package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract binding for a chat list row. It holds final references to its views and the bindable
 * ChatListItemVM.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
    public final CircularImageView profileImage;
    public final ImageView muteIcon;
    public final D11TextView groupNameText;
    public final D11TextView unreadCountText;
    public final D11TextView lastMessageText;
    public final D11TextView lastMessageTimeText;
    public final D11TextView typingIndicatorText;
    public final D11TextView subtitleText;
    public final ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected ChatListItemVM viewModel;

    /**
     * The views arrive by position. The six D11TextView arguments land in group name, sender, last
     * message, its time, typing indicator and unread count in that order, so reordering them at a
     * call site swaps the fields.
     */
    protected ChatListItemBinding(Object obj, View view, int i, CircularImageView circularImageView, ImageView imageView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.muteIcon = imageView;
        this.groupNameText = d11TextView;
        this.unreadCountText = d11TextView2;
        this.lastMessageText = d11TextView3;
        this.lastMessageTimeText = d11TextView4;
        this.typingIndicatorText = d11TextView5;
        this.subtitleText = d11TextView6;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
