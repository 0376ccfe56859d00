package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of a chat message's action button, which o.ChatMessageBinding holds as its included
 * layout; named only as a type.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
