/*
 * Data binding for a linear container holding one title text view, driven by three values: text
 * color, title and padding. Each setter stores its value in a field inherited from LocaleBinding,
 * sets its dirty bit and asks for a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and pushes only the affected values to the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.garmeza.design.textview.D11TextView;

public class ColorModeBinding extends LocaleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    private final LinearLayout container;
    private final D11TextView titleView;
    
    // Dirty Flags: 0x1 textColor, 0x2 title, 0x4 padding, 0x8 everything
    private long mDirtyFlags = -1L;
    
    public ColorModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array by binding position, where slot 0 is the container
        // and slot 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ColorModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        // The view tags used to locate the bound views are cleared once the views are captured.
        this.container.setTag(null);
        this.titleView = (D11TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings write all three values.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with the everything bit 0x8, which every mask in
            // executeBindings includes.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 79, 78 and 3 select textColor, title and padding. Any other id returns false, so
            // the caller knows this binding did not take the variable.
            if (79 == variableId) {
                setTextColor((Integer) variable);
            }
            else if (78 == variableId) {
                setTitle((String) variable);
            }
            else if (3 == variableId) {
                setPadding((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setPadding(Integer padding) {
        this.padding = padding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // binding keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.Integer textColor = this.textColor;
        java.lang.String title = this.title;
        java.lang.Integer padding = this.padding;

        int paddingUnboxed = 0;
        int textColorUnboxed = 0;

        // Each mask joins a value's own bit with 0x8: 0x9 for text color, 0xc for padding and 0xa
        // for title. After only setTitle the flags are 0x2, so only the title text is written.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Integer into 0, so an unset color or padding is applied as 0.
            textColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            paddingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(padding);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setPadding(this.container, paddingUnboxed);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setTextColor(this.titleView, textColorUnboxed);
        }
    }
}
