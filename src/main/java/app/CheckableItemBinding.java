/*
 * Data binding for a checkable row layout. Setters record which values changed as bits in a dirty
 * mask and request a rebind, and executeBindings later consumes that mask to push the checked
 * state and a click handler onto the root ConstraintLayout. Clicks on the root go through a
 * ClickCallback back into onCallbackClick, which forwards them to whatever click listener is set
 * at that moment.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

public class CheckableItemBinding extends CheckableItemBindingBase implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsToIndex;
    private final androidx.constraintlayout.widget.ConstraintLayout layout;
    private final View.OnClickListener clickHandler;
    /**
     * Bit 0x1 marks a checked change, 0x2 a click-listener change and 0x4 a full invalidation; it
     * is read and written only under synchronized(this).
     */
    private long dirtyFlags;
    
    static {
        includes = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363096, 1);
        viewIdsToIndex.put(2131363081, 2);
    }
    
    public CheckableItemBinding(final androidx.databinding.DataBindingComponent c, final View view) {
        // Three bound views are mapped, but only the root at index 0 is kept.
        this(c, view, mapBindings(c, view, 3, CheckableItemBinding.includes, CheckableItemBinding.viewIdsToIndex));
    }
    
    private CheckableItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        (this.layout = (androidx.constraintlayout.widget.ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.clickHandler = new ClickCallback(this, 1);
        // Replaces the -1 start value with the full-invalidation bit, so the first executeBindings
        // attaches the click handler and binds checked.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Ids 9 and 56 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false as not handled.
        if (9 == n) {
            this.setChecked((Boolean)o);
        }
        else {
            if (56 != n) {
                b = false;
                return b;
            }
            this.setClickListener((View.OnClickListener)o);
        }
        return true;
    }
    
    @Override
    public void setChecked(final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checked = this.checked;
        // Only a full invalidation attaches the handler; a new click listener needs no rebind
        // because the handler reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.layout.setOnClickListener(this.clickHandler);
        }
        // Mask 0x5 covers a checked change or a full invalidation, e.g. flags 0x1 rebind checked
        // but leave the handler alone.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ViewBindingAdapters.bindChecked(this.layout, checked);
        }
    }
    
    @Override
    public final void onCallbackClick(final int n, final View obj) {
        // The callback id is not consulted, and a null listener makes the click a no-op.
        final View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(obj);
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
