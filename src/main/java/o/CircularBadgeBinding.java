/*
 * Binds one String, the text variable, into a CircularTextView that sits inside a FrameLayout
 * root. Setting the variable or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, and pushes the text to
 * the badge when any bit of mask 3 is set: bit 1 for a text change, bit 2 for a full refresh.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CircularTextView;

public class CircularBadgeBinding extends TextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CircularTextView badgeView;
    /**
     * Dirty bits are read and written only inside synchronized(this); the constructor's
     * invalidateAll replaces this starting value with 2.
     */
    private long mDirtyFlags = -1L;

    public CircularBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 2 views: index 0 is the root FrameLayout and index 1 is the
        // badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CircularBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout)bindings[0]).setTag((Object)null);
        this.badgeView = (CircularTextView)bindings[1];
        this.badgeView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing loses nothing, because executeBindings tests mask 3.
            // Example: 2 & 3 is nonzero, so the text is applied even when it is null.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 53 is handled; a non-String value for it throws ClassCastException at the cast.
        if (53 == variableId) {
            this.setText((String)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.badgeView, text);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
