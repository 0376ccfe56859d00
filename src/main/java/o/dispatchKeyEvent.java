/*
 * Data binding for a layout whose root LinearLayout holds one D11TextView showing a string.
 * setValues stores the text, marks a dirty bit and requests a rebind. executeBindings later clears
 * the flags under the lock and pushes the text to the view when a bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class dispatchKeyEvent extends BaseDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final D11TextView mboundView1;

    /**
     * Bit 1 marks a new value and bit 2 a full invalidate. Starting at -1 sets every bit, so the
     * first pass binds.
     */
    private long mDirtyFlags = -1L;

    public void executeBindings() {
        long dirtyFlags;
        // Flags are swapped to zero under the lock, so changes that arrive during binding set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.value;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 3 & 2 is nonzero, so
        // the text is set.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    /**
     * Only id 53 is accepted; any other id returns false, telling the caller the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setValues((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setValues(String Values) {
        this.value = Values;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public dispatchKeyEvent(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves 2 views from the root: index 0 is the container and index 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private dispatchKeyEvent(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.mboundView1 = (D11TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the initial bind with every flag set.
        invalidateAll();
    }


}
