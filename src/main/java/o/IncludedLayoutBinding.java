package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of the layout that the chat list includes for its error state
 * (ChatListBinding.includedLayout); its Impl binds it.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The error state's retry button. */
    public abstract void setOnRetryClick(View.OnClickListener listener);
}
