/*
 * Binds a nullable Boolean, stored in mLoading by setShimmerVisible, to a ShimmerFrameLayout root
 * and uses it for both the root's visibility and its shimmer effect. Nothing is observed, so only
 * the setter and invalidateAll lead to a rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerViewBindingImpl extends ShimmerViewBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1;

    public ShimmerViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No ids are mapped; the single slot holds the root shimmer layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ShimmerViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) objArr[0]);
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 new value, 2 full rebind. Either one passes mask 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 71 is the only variable id accepted. A non-Boolean object makes the cast throw
        // ClassCastException.
        if (71 != i) {
            return false;
        }
        setShimmerVisible((Boolean) obj);
        return true;
    }

    public void setShimmerVisible(Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.mLoading;
        // A null value is unboxed to false for the effect but reaches setVisibility unchanged.
        boolean safeUnbox = (3 & j) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if ((3 & j) != 0) {
            common.BindingAdaptersKt.setVisibility(this.shimmerLayout, bool);
            common.BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, safeUnbox);
        }
    }
}
