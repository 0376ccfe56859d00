/*
 * Abstract data-binding holder for a one-to-one chat panel layout. It keeps a typed reference to
 * each view it needs, including the nested chatWindow binding of an included layout, along with a
 * bindable OneToOneChatVM. A concrete subclass supplies the binding logic. Callers get the views
 * through these final fields instead of looking them up by id.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatPanelBinding
extends ViewDataBinding {
    public final ChatWindowBinding chatWindow;
    public final D11TextView countText;
    public final LinearLayout contentLayout;
    public final D11TextView dateText;
    public final LinearLayout footerLayout;
    public final ConstraintLayout inputLayout;
    public final ChatHeaderView headerView;
    public final D11TextView nameText;
    public final D11TextView settingsText;
    public final ConstraintLayout messageLayout;
    public final FrameLayout overlayContainer;
    public final ChatReactionOverlayView reactionOverlay;
    public final D11TextView statusText;
    public final D11TextView titleText;
    public final D11TextView unreadText;
    @Bindable
    protected OneToOneChatVM viewModel;

    /**
     * The first three arguments go straight to ViewDataBinding. The view arguments come in a
     * different order from the field declarations (contentLayout first, settingsText last), so a
     * caller must follow this parameter order, not the field order.
     */
    protected ChatPanelBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout contentLayout, FrameLayout overlayContainer, ChatWindowBinding chatWindow, ConstraintLayout inputLayout, ConstraintLayout messageLayout, ChatHeaderView headerView, LinearLayout footerLayout, ChatReactionOverlayView reactionOverlay, D11TextView titleText, D11TextView statusText, D11TextView nameText, D11TextView unreadText, D11TextView dateText, D11TextView countText, D11TextView settingsText) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.overlayContainer = overlayContainer;
        this.chatWindow = chatWindow;
        this.inputLayout = inputLayout;
        this.messageLayout = messageLayout;
        this.headerView = headerView;
        this.footerLayout = footerLayout;
        this.reactionOverlay = reactionOverlay;
        this.titleText = titleText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.unreadText = unreadText;
        this.dateText = dateText;
        this.countText = countText;
        this.settingsText = settingsText;
    }
}
