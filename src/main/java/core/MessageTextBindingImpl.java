/*
 * Data-binding implementation that shows the text of a chat message view model in a text view
 * inside a frame layout. Setting the view model, directly or through setVariable with id 1,
 * registers it as observed local 0, sets dirty bit 0x1 and requests a rebind; a change reported
 * for its field 0 sets the same bit. invalidateAll sets bit 0x2, so the first bind after
 * construction always runs. executeBindings takes and clears mDirtyFlags under the lock, then
 * reads vm.getIMessage().getMessage() with null checks and pushes the result to the text view.
 */
package core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class MessageTextBindingImpl extends MessageTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final CustomTextView messageView;

    public MessageTextBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 is the message
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MessageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals, matching the single registration slot 0 used
        // by setVm.
        super(bindingComponent, root, 1
                );
        ((FrameLayout) bindings[0]).setTag(null);
        this.messageView = (CustomTextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd, because a full invalidation covers any bits that were
            // already set.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the view model variable
        if (1 == variableId) {
            setVm((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@androidx.annotation.Nullable ChatMessageVM VM) {
        // Slot 0 is what onFieldChange later receives as localFieldId, which routes changes to
        // onVmChanged.
        updateRegistration(0, VM);
        this.mVm = VM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the data binding id for all properties, marks the view model dirty;
     * returning true tells the framework a rebind is needed, and any other id is ignored.
     */
    private boolean onVmChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageVM vm = mVm;
        String messageText = null;
        IMessage iMessage = null;

        // 0x3 covers the view-model bit and the invalidate-all bit. Example: after setVm the flags
        // are 0x1, 0x1 & 0x3 is nonzero, so the text is read again; a null vm or null message
        // leaves messageText null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read vm
                iMessage = ((vm != null) ? vm.getIMessage() : null);

                if (iMessage != null) {
                    // read iMessage.message
                    messageText = iMessage.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
        }
    }
}
