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
    public final ImageView onlineIndicator;
    public final D11TextView titleText;
    public final D11TextView timeText;
    public final D11TextView unreadCountText;
    public final D11TextView subtitleText;
    public final D11TextView messageText;
    public final D11TextView nameText;
    public final ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected ChatListItemVM viewModel;

    /**
     * The views arrive by position. The six D11TextView arguments land in title, time, unread
     * count, subtitle, message and name in that order, so reordering them at a call site swaps the
     * fields.
     */
    protected ChatListItemBinding(Object obj, View view, int i, CircularImageView circularImageView, ImageView imageView, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.onlineIndicator = imageView;
        this.titleText = d11TextView;
        this.timeText = d11TextView2;
        this.unreadCountText = d11TextView3;
        this.subtitleText = d11TextView4;
        this.messageText = d11TextView5;
        this.nameText = d11TextView6;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
