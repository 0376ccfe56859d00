/*
 * Shows the text of a ChatMessageVM's IMessage in a CustomTextView that this class holds itself;
 * the superclass receives only the observable count. Assigning the view model or a whole-object
 * change from it sets bit 0x1, and invalidateAll sets 0x2. Each of these requests a rebind.
 * executeBindings swaps the bits out under the lock and sets the text whenever either bit was
 * pending.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageTextBindingImpl extends AdminMessageNegativeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Kept here because the superclass constructor is given no view references.
     */
    private final CustomTextView messageText;
    private long dirtyFlags = -1L;

    public ChatMessageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root FrameLayout, index 1 the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ChatMessageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used by slot 0 for the view model.
        super(bindingComponent, root, 1);
        ((FrameLayout) bindings[0]).setTag((null));
        this.messageText = (CustomTextView) bindings[1];
        this.messageText.setTag((null));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, since 0x2 by itself makes the next pass redo all work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setChatMessage((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessage(ChatMessageVM chatMessage) {
        // Replaces the slot 0 listener, so changes from a previously bound view model stop marking
        // this binding dirty.
        updateRegistration(0, chatMessage);
        this.chatMessage = chatMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatMessageChange(fieldId);
        }
        return false;
    }

    private boolean onChatMessageChange(int fieldId) {
        // Field id 0 is the only id that sets 0x1; all other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps a concurrent setChatMessage from
            // having its bit wiped after it was set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessage = this.chatMessage;
        String chatMessageIMessageMessage = null;
        IMessage chatMessageIMessage = null;


        // With view model or message null, the text stays null and the view is blanked; e.g. after
        // setChatMessage(null), 0x1 is set and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (chatMessage != null) {
                chatMessageIMessage = chatMessage.getIMessage();
            }
            if (chatMessageIMessage != null) {
                chatMessageIMessageMessage = chatMessageIMessage.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, chatMessageIMessageMessage);
        }
    }
}
