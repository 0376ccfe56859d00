package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of the shimmer placeholder layouts whose root is a ShimmerFrameLayout: ShimmerBinding hands
 * the root in, ShimmerLayoutBindingImpl sets it itself. Each binds one flag.
 */
public abstract class ShimmerLayoutBinding extends ViewDataBinding {
    public ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected Boolean shimmerEnabled;
    @Bindable
    protected Boolean mVisible;

    protected ShimmerLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ShimmerLayoutBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
