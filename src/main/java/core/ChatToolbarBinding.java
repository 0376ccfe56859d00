/*
 * Holds the chat toolbar's views as final fields, set once by the constructor, and the
 * ChatToolbarVM they are bound to. setViewModel is left to a subclass, and setChatToolbarVm,
 * inherited from the header binding, routes through it, so both setters bind the same way.
 */
package core;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of the chat window's toolbar (layout_chat_toolbar_header): back, picture, title,
 * status line, minimize and menu, bound to a ChatToolbarVM by ChatToolbarBindingImpl.
 */
public abstract class ChatToolbarBinding extends o.ChatToolbarHeaderBinding {
    public final D11TextView subtitleText;
    public final CircularImageView profileImage;
    public final ImageView backButton;
    public final ImageView menuButton;
    public final ImageView minimizeButton;
    public final D11TextView titleText;
    @Bindable
    protected ChatToolbarVM viewModel;

    protected ChatToolbarBinding(Object bindingComponent, View root, int localFieldCount, D11TextView subtitleText,
            CircularImageView profileImage, ImageView backButton, ImageView menuButton, ImageView minimizeButton,
            D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.profileImage = profileImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.minimizeButton = minimizeButton;
        this.titleText = titleText;
    }

    public ChatToolbarVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ChatToolbarVM viewModel);

    /**
     * Delegates to setViewModel, so a caller holding only the header binding type binds the
     * toolbar the same way.
     */
    @Override
    public void setChatToolbarVm(ChatToolbarVM viewModel) {
        setViewModel(viewModel);
    }
}
