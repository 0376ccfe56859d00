/*
 * Data binding for a header layout with a title, icon, footer, container and action button. It
 * declares no variables, so its only state is whether a binding pass is pending. The public
 * constructor maps the view tree into a six-slot array, and the private one casts those slots into
 * the base-class fields. invalidateAll sets the dirty flag and executeBindings clears it without
 * touching any view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;
import com.app.dream11Pro.R;

public class ChatHeaderBinding extends BaseChatLayoutBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        // Maps view ids to array slots filled by mapBindings. Slot 0 is the root, so these ids
        // fill slots 1 to 5 and the array size passed is 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.bottomsheet_footer, 1);
        VIEW_IDS.put(R.id.bottomsheet_image, 2);
        VIEW_IDS.put(R.id.bottomsheet_title, 3);
        VIEW_IDS.put(R.id.action_retry, 4);
        VIEW_IDS.put(2131363295, 5);
    }

    public ChatHeaderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private ChatHeaderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is the title, 2 the icon, 0 the root container, 4 the button and 1 the footer;
        // slot 5 is mapped but not passed on.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[3], (ImageView) objArr[2], (LinearLayout) objArr[0], (D11Button) objArr[4], (D11TextView) objArr[1]);
        // With all bits set, the binding counts as pending until the first executeBindings.
        this.dirtyFlags = -1L;
        // The root container's tag is cleared, and setRootTag then attaches this binding to the
        // root view.
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is registered for observation, so no field change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
