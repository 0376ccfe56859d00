/*
 * Binds a chat window layout, made of a root LinearLayout and one ImageView, to a BaseChatWindowVM
 * so that the image shows the view model's empty-state drawable. Changes are tracked in a
 * dirty-flag mask. Setting the view model, or a whole-object change notice from it, sets bit 0x1,
 * and invalidateAll sets bit 0x2. A requested rebind later runs executeBindings, which takes and
 * clears the mask and pushes the resource id into the icon.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;

public class ChatWindowBindingImpl extends ChatWindowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
      sViewsWithIds = null;
    }
    private final ImageView emptyStateIcon;
  private long mDirtyFlags = -1;

    public ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 2 views, the root and the icon, with no included layouts or id-mapped
      // views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the observed view model at slot 0.
        super(bindingComponent, root, 1
            );
        this.emptyStateIcon = ((ImageView) bindings[1]);
        this.emptyStateIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 53 is recognised. Any other id returns false so the caller knows
        // nothing was set.
        if (53 == variableId) {
            setVm((BaseChatWindowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(BaseChatWindowVM Vm) {
        // Observes the new view model at local field 0 so that its change notices reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm(fieldId);
        }
        return false;
    }
    private boolean onChangeVm(int fieldId) {
        // Only field id 0 marks the binding dirty. Other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flags set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmEmptyStateResourceId = 0;
        BaseChatWindowVM vm = this.vm;

        // Mask 0x3 covers both the view-model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the id stays 0, and 0 is what setDrawable receives.
                if (vm != null) {
                    // read vm.emptyStateResourceId
                    vmEmptyStateResourceId = vm.getEmptyStateResourceId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            common.BindingAdaptersKt.setDrawable(this.emptyStateIcon, vmEmptyStateResourceId);
        }
    }
}
