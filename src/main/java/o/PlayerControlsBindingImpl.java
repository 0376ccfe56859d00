/*
 * Data binding for the player controls layout. It has no variables, so its only state is a dirty
 * flag. The public constructor maps the view tree into 17 slots using VIEW_IDS, and the private
 * one passes the root FrameLayout to the base class as container. invalidateAll sets the flag and
 * executeBindings only clears it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlsBindingImpl extends app.ContainerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        // Slot 0 is the root, so the sixteen mapped ids fill slots 1 to 16, which is why
        // mapBindings gets a size of 17. The constructor uses only slot 0.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.app.dream11Pro.R.id.backwardRewindCustomBtn, 1);
        VIEW_IDS.put(2131362319, 2);
        VIEW_IDS.put(2131362826, 3);
        VIEW_IDS.put(com.app.dream11Pro.R.id.forwardRewindCustomBtn, 4);
        VIEW_IDS.put(com.app.dream11Pro.R.id.tv_current_time, 5);
        VIEW_IDS.put(2131362676, 6);
        VIEW_IDS.put(2131362677, 7);
        VIEW_IDS.put(com.app.dream11Pro.R.id.player_seek_bar, 8);
        VIEW_IDS.put(com.app.dream11Pro.R.id.goLiveButton, 9);
        VIEW_IDS.put(com.app.dream11Pro.R.id.liveVideoTv, 10);
        VIEW_IDS.put(2131363163, 11);
        VIEW_IDS.put(2131363279, 12);
        VIEW_IDS.put(2131362602, 13);
        VIEW_IDS.put(2131362832, 14);
        VIEW_IDS.put(2131362248, 15);
        VIEW_IDS.put(2131363305, 16);
    }

    public PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, INCLUDES, VIEW_IDS));
    }

    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[0]);
        // With all bits set, the binding counts as pending until the first executeBindings.
        this.dirtyFlags = -1L;
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and calling requestRebind schedules a pass. hasPendingBindings stays true
            // until executeBindings resets the flag to 0.
            this.dirtyFlags = 1L;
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
        // Returns true for any variable id and discards the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so field changes are never handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No view is updated; clearing the flag under the lock is the whole binding pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
