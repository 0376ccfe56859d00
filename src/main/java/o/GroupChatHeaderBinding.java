/*
 * Abstract data-binding base for the group chat header. The generated implementation passes the
 * seven header views to the constructor, which keeps them as public final fields. setViewModel
 * stores the GroupChatVM that the implementation's binding pass reads. Callers reach the views
 * through these fields and should change the model only through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of the group chat's toolbar (toolbar_group_chat): the group's cover and name, its
 * participant count, and the back, minimize, leaderboard menu and menu buttons, bound to the
 * group's GroupChatVM.
 */
public abstract class GroupChatHeaderBinding extends ViewDataBinding {
    public final D11TextView participantCountText;
    public final CircularImageView coverImage;
    public final ImageView backButton;
    public final ImageView glMenuButton;
    public final ImageView menuButton;
    public final ImageView minimizeButton;
    public final D11TextView groupNameText;
    /**
     * Bindable, so a change to it can be announced under its property id; subclasses assign it in
     * setViewModel.
     */
    @Bindable
    protected GroupChatVM viewModel;

    protected GroupChatHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            D11TextView participantCountText, CircularImageView coverImage, ImageView backButton,
            ImageView glMenuButton, ImageView menuButton, ImageView minimizeButton, D11TextView groupNameText) {
        super(bindingComponent, root, localFieldCount);
        this.participantCountText = participantCountText;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.glMenuButton = glMenuButton;
        this.menuButton = menuButton;
        this.minimizeButton = minimizeButton;
        this.groupNameText = groupNameText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(GroupChatVM viewModel);
}
