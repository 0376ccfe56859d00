/*
 * Abstract data binding for one row of the reaction users list. It exposes its profile image,
 * reaction icon, two text views and two buttons as public fields, and holds a bindable
 * ChatReactionUserItemVM for generated subclasses.
 */
package common;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatReactionUserItemBinding extends androidx.databinding.ViewDataBinding {
    public final CircularImageView profileImage;
    public final D11Button primaryButton;
    public final ImageView reactionIcon;
    public final D11TextView nameText;
    public final D11TextView subtitleText;
    public final D11Button secondaryButton;
    @androidx.databinding.Bindable
    protected ChatReactionUserItemVM viewModel;

    /**
     * The two D11Button arguments come second and third, ahead of the icon and the two text views:
     * the first becomes primaryButton and the second secondaryButton, in a different order from
     * the field declarations.
     */
    protected ChatReactionUserItemBinding(Object obj, View view, int i, CircularImageView circularImageView, D11Button d11Button, D11Button d11Button2, ImageView imageView, D11TextView d11TextView, D11TextView d11TextView2) {
        super(obj, view, i);
        this.profileImage = circularImageView;
        this.primaryButton = d11Button;
        this.secondaryButton = d11Button2;
        this.reactionIcon = imageView;
        this.nameText = d11TextView;
        this.subtitleText = d11TextView2;
    }
}
