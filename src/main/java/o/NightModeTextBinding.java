/*
 * Data binding for a layout holding a LinearLayout container and a CustomTextView. Setting the
 * text variable marks it dirty and requests a rebind, and executeBindings later pushes the text
 * into the view. dirtyFlags is the shared state, read and written under the object's lock: bit 0
 * means the text changed and bit 1 means everything was invalidated.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dream11.ui.CustomTextView;

public class NightModeTextBinding extends NightModeTextBindingBase {
    private static final SparseIntArray sViewsWithIds = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1;

    public NightModeTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private NightModeTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts take the root LinearLayout from index 0 and the text view from index 1; both
        // tags are then cleared, and setRootTag tags the root view.
        super(dataBindingComponent, view, 0, (CustomTextView) objArr[1], (LinearLayout) objArr[0]);
        textView.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 12, the same id setText notifies, is accepted; any other id returns
        // false and leaves dirtyFlags unchanged.
        if (12 != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.text;
        // The mask 3 covers both bits, so a full invalidation rewrites the text even when setText
        // was never called, for example while text is still null.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
