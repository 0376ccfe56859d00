/*
 * Binds one text view to a ChatMessageVM, showing the text of the view model's IMessage. Setting
 * the view model, a change reported by it, or invalidateAll sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock. If either bit is set,
 * it pushes the message text into iconText. Bit 0x1 marks a new or changed view model and 0x2 a
 * full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;

public class ChatMessageBodyBindingImpl extends ChatMessageIconBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away.
     */
    private long dirtyFlags = -1L;

    public ChatMessageBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views from root: index 0 is the root FrameLayout and index 1 the
        // text view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ChatMessageBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, since 0x2 alone already makes executeBindings
            // recompute the only value this binding has.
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
        // Observes the view model in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, chatMessage);
        this.viewModel = chatMessage;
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
        // Only field id 0 marks the view model dirty; any other id returns false and triggers no
        // rebind.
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
            // Copying and clearing under the lock means a change arriving during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM chatMessage = this.viewModel;
        String chatMessageIMessageMessage = null;
        IMessage chatMessageIMessage = null;


        // Mask 0x3 covers both bits. A null view model or a null IMessage leaves the text null, so
        // the view is cleared rather than keeping old text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (chatMessage != null) {
                chatMessageIMessage = chatMessage.getIMessage();
            }
            if (chatMessageIMessage != null) {
                chatMessageIMessageMessage = chatMessageIMessage.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, chatMessageIMessageMessage);
        }
    }
}
