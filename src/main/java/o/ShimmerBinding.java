/*
 * Data binding for a shimmer layout with one variable, visible, which shows or hides the layout
 * and its shimmer effect. Setters and invalidateAll record dirty bits under the instance lock and
 * request a rebind, and executeBindings later takes and clears those bits and applies the value to
 * the root view. Bit 1 marks a change of visible and bit 2 a full rebind.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each view id maps to slots 1 to 4 of the array mapBindings fills; slot 0 holds the root.
        sparseIntArray.put(2131363372, 1);
        sViewsWithIds.put(2131363064, 2);
        sViewsWithIds.put(2131363899, 3);
        sViewsWithIds.put(2131364026, 4);
    }

    public ShimmerBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the slot count: the root plus the four ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 forces a full rebind, since executeBindings masks with 3 and so reacts
            // to either this bit or the visible bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 71 is the binding id of the visible variable
        if (71 != variableId) {
            // Other ids return false so the caller knows the variable was not taken here.
            return false;
        }
        setVisible((Boolean) variable);
        return true;
    }

    public void setVisible(Boolean bool) {
        this.mVisible = bool;
        synchronized (this) {
            // OR keeps a pending full rebind bit while marking the visible change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean visible;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a change arriving during binding sets
            // new bits and schedules another pass.
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.mVisible;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            // safeUnbox turns null into false, so a null visible hides the shimmer effect, while
            // setVisibility gets the raw Boolean.
            visible = ViewDataBinding.safeUnbox(bool);
        } else {
            visible = false;
        }
        if (changed != 0) {
            common.BindingAdaptersKt.setVisibility(this.shimmerLayout, bool);
            common.BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, visible);
        }
    }
}
