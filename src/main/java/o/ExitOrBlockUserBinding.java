/*
 * Data-binding class that finds five views under a root layout and fills them from an
 * ExitOrBlockUserVM. The view model supplies a description text and three click callbacks: cancel,
 * exit, and exit-and-block. Setting the view model, a change event from it, or invalidateAll sets
 * dirty bits and requests a rebind. executeBindings later reads and clears those bits and pushes
 * the current view model values into the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitOrBlockUserBinding extends ExitOrBlockUserLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final CustomTextView exitTextView;
    @NonNull
    private final CustomTextView exitAndBlockTextView;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. executeBindings
     * acts when either bit is set.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewIds = null;
    }
    public ExitOrBlockUserBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects 5 views from the root into an array indexed by binding slot. The
        // private constructor then picks views out of that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    private ExitOrBlockUserBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 4, 2 and 0 become the superclass's cancelButton, exitButton and rootLayout, and 1
        // observable field is declared.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[4], (CustomTextView) bindings[2], (LinearLayout) bindings[0]
        );
        this.cancelButton.setTag(null);
        this.exitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.exitTextView = (CustomTextView) bindings[1];
        this.exitTextView.setTag(null);
        this.exitAndBlockTextView = (CustomTextView) bindings[3];
        this.exitAndBlockTextView.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any view model is
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending bits, including the initial
            // -1.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is accepted. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (53 == variableId) {
            this.setVm((ExitOrBlockUserVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable final ExitOrBlockUserVM Vm) {
        // Registers the view model as observable field 0, so its change events reach onFieldChange
        // with localFieldId 0.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.markVmDirty(fieldId);
        }
        return false;
    }

    private boolean markVmDirty(final int fieldId) {
        // Only property id 0 dirties the binding. Changes reported under any other property id
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change that arrives during binding
        // therefore sets fresh bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ExitOrBlockUserVM Vm = this.mVm;
        final String vmDescription;
        Function0<Unit> vmExitClickedValue = null;
        Function0<Unit> vmExitClickedValue2 = null;
        Function0<Unit> vmCancelClickedValue = null;
        // 0x3 covers both bits. For example, flags of 2 after invalidateAll pass this test even
        // though the view model bit is clear.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Vm != null) {
                vmExitClickedValue = Vm.getExitAndBlockClicked();
                vmDescription = Vm.getDescription();
                vmExitClickedValue2 = Vm.getExitClicked();
                vmCancelClickedValue = Vm.getCancelClicked();
            } else {
                // With no view model, the text and all three callbacks stay null. They are still
                // applied below, which clears the text and click handlers.
                vmDescription = null;
            }
        } else {
            vmDescription = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            common.BindingAdaptersKt.setOnClick(this.cancelButton, vmCancelClickedValue);
            common.BindingAdaptersKt.setOnClick(this.exitButton, vmExitClickedValue2);
            TextViewBindingAdapter.setText(this.exitTextView, vmDescription);
            // The exit-and-block text view, not a button, carries the exit-and-block callback,
            // while exitButton gets the plain exit callback.
            common.BindingAdaptersKt.setOnClick(this.exitAndBlockTextView, vmExitClickedValue);
        }
    }

}
