package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of AppCompatDelegateImpl$Api21Impl: a ShimmerFrameLayout root shown and animated by one
 * flag.
 */
public abstract class ShimmerFrameBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    @Bindable
    protected Boolean shimmerVisible;

    protected ShimmerFrameBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
