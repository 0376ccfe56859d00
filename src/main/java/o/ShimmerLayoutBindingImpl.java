/*
 * Binds a nullable Boolean to a ShimmerFrameLayout root, and the same value drives both the
 * shimmer effect and the layout's visibility. Nothing is observed, so changes arrive only through
 * setShimmerEnabled or invalidateAll.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    private final ShimmerFrameLayout shimmerLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Four ids take slots 1 to 4 of the five-slot array. The root in slot 0 is the only view
        // kept in a field.
        sparseIntArray.put(2131362830, 1);
        sViewsWithIds.put(2131363750, 2);
        sViewsWithIds.put(2131363753, 3);
        sViewsWithIds.put(2131362831, 4);
    }

    public ShimmerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ShimmerLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.shimmerLayout = (ShimmerFrameLayout) objArr[0];
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 34 is the only variable id accepted. The object must be a Boolean or null, or the cast
        // throws ClassCastException.
        if (34 != i) {
            return false;
        }
        setShimmerEnabled((Boolean) obj);
        return true;
    }

    public void setShimmerEnabled(Boolean bool) {
        this.shimmerEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.shimmerEnabled;
        // safeUnbox turns null into false, so a null value switches the effect off. setVisibility
        // receives the boxed value unchanged, null included.
        boolean safeUnbox = (3 & j) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        if ((j & 3) != 0) {
            common.BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, safeUnbox);
            common.BindingAdaptersKt.setVisibility(this.shimmerLayout, bool);
        }
    }
}
