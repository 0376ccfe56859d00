/*
 * Maps the card, the two texts and the two buttons, and sends each tap to the matching Kotlin
 * function on the current RequestCenterItemVM. setItemVm registers the model as an observable at
 * local id 0. Because of that, both a new model and any change it announces set bit 1 and request
 * a rebind. executeBindings then clears the flags under the lock and writes the group name and
 * last message text when a bit is set and a model is present.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;

/**
 * Binds adapter_pending_request_carousal_item, a pending chat request in the carousel: who asks and
 * their last message; a tap on the card opens the chat, its two buttons accept or reject. The view
 * model is variable 41 (itemVm), as the carousel's item binding sets it; its changes rebind. Dirty
 * bits: 1 is a change, 2 a full rebind.
 */
public class AdapterPendingRequestCarousalItemBinding extends ViewDataBinding {
    public final View card;
    public final TextView name;
    public final TextView message;
    public final TextView accept;
    public final TextView reject;
    protected RequestCenterItemVM itemVm;
    private long mDirtyFlags;

    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private AdapterPendingRequestCarousalItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observer slot, the one setItemVm fills at local id 0.
        super(dataBindingComponent, view, 1);
        this.card = (View) objArr[0];
        this.name = (TextView) objArr[1];
        this.message = (TextView) objArr[2];
        this.accept = (TextView) objArr[3];
        this.reject = (TextView) objArr[4];
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.name.setTag(null);
        this.message.setTag(null);
        this.accept.setTag(null);
        this.reject.setTag(null);
        // Each listener reads itemVm and fetches its function at tap time, so a swapped model is
        // followed. With no model the tap does nothing.
        this.card.setOnClickListener(v -> {
            if (this.itemVm != null) {
                this.itemVm.getRequestClick().invoke();
            }
        });
        this.accept.setOnClickListener(v -> {
            if (this.itemVm != null) {
                this.itemVm.getRequestAcceptClick().invoke();
            }
        });
        this.reject.setOnClickListener(v -> {
            if (this.itemVm != null) {
                this.itemVm.getRequestRejectClick().invoke();
            }
        });
        setRootTag(view);
        // Replaces the -1 set above with 2, a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 != variableId) {
            return false;
        }
        setItemVm((RequestCenterItemVM) variable);
        return true;
    }

    public void setItemVm(RequestCenterItemVM itemVm) {
        // Registering before storing moves the listener from the old model to the new one. A null
        // model drops it.
        updateRegistration(0, itemVm);
        this.itemVm = itemVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Any change the model announces, whatever the field, only marks bit 1. Returning true has the
     * library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock lets a change during binding queue a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RequestCenterItemVM vm = this.itemVm;
        // Example: the model announces a change, the flags become 1, 1 & 3 is nonzero, and both
        // texts are read again. With no model the texts stay as they were.
        if ((dirtyFlags & 3L) == 0 || vm == null) {
            return;
        }
        TextViewBindingAdapter.setText(this.name, vm.getGroupName());
        TextViewBindingAdapter.setText(this.message, vm.getLastMessageText());
    }
}
