package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of PlayerControlsBindingImpl: the video player's control overlay, whose root FrameLayout is
 * its only bound view.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;

    protected PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
