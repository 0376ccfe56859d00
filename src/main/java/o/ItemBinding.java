/*
 * Data binding for one popup item row: it holds an ItemInvoker, shows its label and icon res, and
 * sends clicks on the container back to the invoker's click listener. Pending work is tracked as
 * bits in dirtyFlags, set by setInvoker and invalidateAll under the object lock and read and
 * cleared by executeBindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

public class ItemBinding extends BaseItemBinding implements OnClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Flag 1 marks a new invoker, flag 2 a full rebind.
    private long dirtyFlags = -1L;
    private final View.OnClickListener callback;

    static {
        sViewsWithIds.put(com.instabug.all.R.id.divider, 4);
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots; the static map puts the divider in slot 4, and slots 0 to
        // 3 are read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CustomTextView) bindings[3], (LinearLayout) bindings[1]);
        ItemBinding.this.icon.setTag(null);
        ItemBinding.this.label.setTag(null);
        ItemBinding.this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The id 1 given here is the sourceId later passed to onCallbackClick.
        callback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone still
            // refreshes label, icon and click listener.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The same id is sent to notifyPropertyChanged in setInvoker; any other id is reported as
        // not set by returning false.
        if (49 == variableId) {
            setInvoker((ItemInvoker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvoker(ItemInvoker Invoker) {
        this.invoker = Invoker;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = ItemBinding.this.dirtyFlags;
            // Clearing under the lock lets a setInvoker call made during binding set fresh bits
            // and request another pass.
            ItemBinding.this.dirtyFlags = 0;
        }
        ItemInvoker Invoker = ItemBinding.this.invoker;
        String invokerCharSquence = null;
        int invokerDrawableIconId = 0;
        // For example, after setInvoker alone the flags are 1, so 3 & 1 updates icon and label,
        // but 1 & 2 is zero and the listener stays as it is; a null invoker binds a null label and
        // icon id 0.
        if ((3 & dirtyFlags) != 0) {
            if (Invoker != null) {
                invokerCharSquence = Invoker.getLabel();
                invokerDrawableIconId = Invoker.getIconRes();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setDrawable(ItemBinding.this.icon, invokerDrawableIconId);
            TextViewBindingAdapter.setText(ItemBinding.this.label, invokerCharSquence);
        }
        if ((dirtyFlags & 2) != 0) {
            ItemBinding.this.container.setOnClickListener(callback);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        boolean invokerNotNull = false;
        ItemInvoker Invoker = ItemBinding.this.invoker;
        if (Invoker != null) {
            invokerNotNull = true;
        }
        // A null invoker or a null click listener makes the click do nothing.
        if (invokerNotNull) {
            PopupItemClickListener onItemsPropertyChangeListener = Invoker.getClickListener();
            if (onItemsPropertyChangeListener != null) {
                onItemsPropertyChangeListener.onPopupItemClick(Invoker);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
