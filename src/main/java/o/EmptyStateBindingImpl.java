/*
 * Shows an EmptyStateVm's description in a D11TextView. It observes nothing: onFieldChange always
 * returns false, so only setEmptyStateVm or invalidateAll marks it dirty and requests a rebind.
 * executeBindings clears the bits under the lock and sets the text when bit 0x1 (new view model)
 * or 0x2 (full invalidation) is pending.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.social.model.EmptyStateVm;
import com.garmeza.design.textview.D11TextView;

public class EmptyStateBindingImpl extends EmptyStateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * guidelineCenter is mapped by id to index 2 so mapBindings can find it; the constructor reads
     * only indexes 0 and 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.app.dream11Pro.R.id.guidelineCenter, 2);
    }

    private long dirtyFlags = -1L;

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why the view model is never registered for change
        // callbacks.
        super(bindingComponent, root, 0
                , (D11TextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag((null));
        this.descriptionView.setTag((null));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which alone makes the next pass reread the
            // description.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is accepted; other ids leave the binding untouched and return false.
        boolean variableSet = false;
        if (53 == variableId) {
            setEmptyStateVm((EmptyStateVm) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setEmptyStateVm(EmptyStateVm emptyStateVm) {
        // Without an updateRegistration call, later changes inside the same view model do not
        // refresh the text until it is set again or invalidated.
        this.emptyStateVm = emptyStateVm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no slot can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyStateVm vm = emptyStateVm;
        String vmGetDesc = null;

        // A null view model leaves the description null, which clears the text view.
        if ((dirtyFlags & 0x3L) != 0) {


            if (vm != null) {
                // read emptyStateVm.getDesc()
                vmGetDesc = vm.getDesc();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, vmGetDesc);
        }
    }
}
