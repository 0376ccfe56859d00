package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;

/**
 * Base of ChatUserBinding: a chat member's picture, team name and first name.
 */
public abstract class ChatUserItemBinding extends ViewDataBinding {
    @Bindable
    protected IChatUser user;

    protected ChatUserItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
