package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;

public abstract class ChatUserBinding extends ViewDataBinding {
    /**
     * Marked Bindable so data-binding layout expressions can observe the user.
     */
    @Bindable
    protected IChatUser user;

    protected ChatUserBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
