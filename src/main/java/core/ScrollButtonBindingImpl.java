/*
 * Data-binding implementation that attaches a click listener to a text view inside a scroll view.
 * The listener arrives through setClickListener or setVariable with id 59, is stored in the
 * inherited clickListener field and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, installs
 * the current listener on the text view.
 */
package core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.app.dream11.ui.CustomTextView;

public class ScrollButtonBindingImpl extends o.StatusGuardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1L keeps hasPendingBindings true until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScrollButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ScrollButtonBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable locals, because the listener is a plain variable; this is why
        // onFieldChange always returns false. bindings[1] is handed to the superclass, which
        // exposes it as textView.
        super(component, root, 0
			, (CustomTextView) bindings[1]
        );

        ((ScrollView) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the binding id of the click listener variable
        if (59 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener MyClickListener) {

        this.clickListener = MyClickListener;
        synchronized(this) {
            // OR'd in so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // 59 is the same id that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener myClickListener = clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is set as well, which replaces any listener installed earlier.
            this.textView.setOnClickListener(myClickListener);
        }
    }
}
