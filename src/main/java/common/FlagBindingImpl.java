/*
 * Data binding that drives one shimmer view's visibility from a single Boolean. setShimmering or
 * setVariable store the value and set a dirty bit, and requestRebind schedules executeBindings.
 * That pass copies and clears the flags under the object lock, then applies visibility outside the
 * lock. The constructor and invalidateAll force a full pass.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FlagBindingImpl extends FlagBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means a new shimmering value and bit 2 a full invalidation; zero means nothing is
     * pending.
     */
    private long dirtyFlags;

    private final ShimmerFrameLayout shimmerView;

    public FlagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FlagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.shimmerView = (ShimmerFrameLayout) bindings[0];
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, which still triggers a full pass because
            // executeBindings tests mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setShimmering(((Boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShimmering(Boolean shimmering) {
        this.flag = shimmering;
        synchronized(this) {
            // Only the flag bit is set under the lock; the value itself is written before it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock lets a setter that runs during binding leave a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean shimmering = this.flag;

        // Mask 3 accepts either bit: after setShimmering alone the flags are 1, and 1 & 3 = 1, so
        // visibility is set.
        if ((dirtyFlags & 3) != 0) {
            common.BindingAdaptersKt.setVisibility(this.shimmerView, shimmering);
        }
    }
}
