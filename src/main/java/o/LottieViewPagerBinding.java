/*
 * Android data binding for a layout holding a Lottie animation view, a no-internet image and a
 * view pager, driven by a single ViewPagerViewState variable. setViewState sets dirty bit 1 and
 * requests a rebind. executeBindings then takes and clears the dirty flags under the lock. If bit
 * 1 or bit 2 was set, it sets the image's visibility from the state, or to 0 when the state is
 * null. invalidateAll sets bit 2, so the first pass applies the state even if it was never set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;
import com.app.dream11Pro.R;

public class LottieViewPagerBinding extends LottieViewPagerBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views found by id go to slots 2 and 3 of the bindings array; slot 0 (the root layout) and
     * slot 1 (the image) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, so the binding counts as pending until invalidateAll sets
     * it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.loginPageSelector, 3);
    }

    public LottieViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots, matching the indices 0 to 3 read by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
    }

    private LottieViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Dream11LottieAnimationView) bindings[2], (ImageView) bindings[1], (ViewPager) bindings[3]);
        // Clears the tags on the image and the root layout once the bindings array has been built.
        this.noInternetImg.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests the mask 3, which covers bits 1
            // and 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 62 is the only variable id this binding handles; any other id returns false so the
        // caller knows it was not set.
        if (62 != variableId) {
            return false;
        }
        setViewState((ViewPagerViewState) variable);
        return true;
    }

    public void setViewState(ViewPagerViewState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of property 62 are notified before the rebind is scheduled.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a state set during binding raises new
            // flags, and those are applied on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewPagerViewState ViewState = this.mViewState;
        int ViewStateIsFailure = 0;
        // For example, flags 1 from the setter or 2 from invalidateAll both give a nonzero result,
        // so the image is updated.
        long viewStateDirty = dirtyFlags & 3;
        if (viewStateDirty != 0) {
            if (ViewState != null) {
                // With a null state the value stays 0 and is applied as is.
                ViewStateIsFailure = ViewState.getVisibility();
            }
        }
        if (viewStateDirty != 0) {
            this.noInternetImg.setVisibility(ViewStateIsFailure);
        }
    }
}
