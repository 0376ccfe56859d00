/*
 * Data binding for a layout that has no binding variables and no bound expressions. The
 * constructor maps the six views and marks everything dirty. executeBindings only clears that
 * mark, so a rebind changes nothing on screen.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class KeyboardShortcutsBinding extends KeyboardShortcutsBindingBase
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids without bindings, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * A non-zero value means a rebind is pending. The initial -1 reports pending work even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362827, 1);
        KeyboardShortcutsBinding.sViewsWithIds.put(2131362828, 2);
        KeyboardShortcutsBinding.sViewsWithIds.put(2131364032, 3);
        KeyboardShortcutsBinding.sViewsWithIds.put(2131364029, 4);
        KeyboardShortcutsBinding.sViewsWithIds.put(2131362144, 5);
    }
    
    public KeyboardShortcutsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, KeyboardShortcutsBinding.sIncludes, KeyboardShortcutsBinding.sViewsWithIds));
    }
    
    private KeyboardShortcutsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, 0);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists, because the layout has no variables to track.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
