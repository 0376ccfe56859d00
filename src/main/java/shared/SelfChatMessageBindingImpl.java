/*
 * Binds one ChatMessageVM to a chat message layout that includes a reply-parent view and a
 * reactions view. setVm and observed changes set bits in mDirtyFlags under the instance lock, and
 * onFieldChange routes each observed slot to its own bit. executeBindings takes and clears those
 * bits and reads only the VM values in dirty groups. It pushes them into the bubble container, the
 * texts and the two includes, then runs the includes' bindings.
 */
package shared;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.LayoutChatMessageReactionsBinding;
import o.LayoutReplyParentMessageSelfMessageViewBinding;

public class SelfChatMessageBindingImpl extends SelfChatMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: the root (slot 0) includes the reactions layout as slot 5, and slot
        // 1 includes the reply-parent layout as slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{5}, new int[]{
                R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(1, new String[]{"layout_reply_parent_message_self_message_view"}, new int[]{4}, new int[]{
                R.layout.layout_reply_parent_message_self_message_view});
        sViewsWithIds = new SparseIntArray();
        // The bubble item container is found by id rather than tag and lands in slot 6.
        sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 6);
    }

    private final LinearLayout bubbleContainer;
    private final LayoutChatMessageReactionsBinding replyParentView;
    /**
     * Bits: 0x1 VM, 0x2 highlight observable, 0x4 reactions, 0x8 slot 3 change, 0x10 VM field 48,
     * 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SelfChatMessageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the inflated tree and fills a 7-element array using sIncludes and
        // sViewsWithIds; the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelfChatMessageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 4 is the count of observed-field slots, matching localFieldId 0 to 3 in
        // onFieldChange; slots 4, 2 and 3 become the reply-parent binding, message text and
        // timestamp text.
        super(bindingComponent, root, 4
                , (LayoutReplyParentMessageSelfMessageViewBinding) bindings[4]
                , (LinkableCustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
        );
        this.bubbleContainer = (LinearLayout) bindings[0];
        this.bubbleContainer.setTag(null);
        this.replyParentView = (LayoutChatMessageReactionsBinding) bindings[5];
        setContainedBinding(this.replyParentView);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.parentMessageBinding);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 rather than ORing it; 0x20 is in every mask executeBindings tests
            // (0x37, 0x21, 0x33, 0x25), so all groups rebind.
            mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        parentMessageBinding.invalidateAll();
        replyParentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (parentMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (replyParentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6, the id setVm announces, is handled; any other id returns false so the caller
        // knows it was not consumed.
        if (6 == variableId) {
            setVm((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(ChatMessageVM Vm) {
        // Observes the VM in slot 0 so its change notifications reach onFieldChange with
        // localFieldId 0, replacing any VM observed there before.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x1 is in all three group masks, so a new VM rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        parentMessageBinding.setLifecycleOwner(lifecycleOwner);
        replyParentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVmFieldChange(fieldId);
            case 1:
                return onMessageHighlightChanged(fieldId);
            case 2:
                return onReactionsChanged(fieldId);
            case 3:
                return onParentMessageChanged(fieldId);
        }
        return false;
    }

    private boolean onVmFieldChange(int fieldId) {
        switch (fieldId) {
            // Field 0 means the whole VM changed and marks it the same way setVm does.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Field 48 sets 0x10, which only mask 0x33 contains, so it reruns the highlight
            // animation without touching text or reactions.
            case 48:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onMessageHighlightChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onReactionsChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onParentMessageChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means changes that land during this pass set new
            // bits for the next one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tagID = 0;
        IMessage iMessage = null;
        String messageMessage = null;
        String iMessageReadableTimestamp = null;
        ChatMessageVM vm = this.vm;
        boolean messageHighlightIsMessageHighLightNeeded = false;
        ChatReactionsVM reactions = null;
        boolean messageHighlightIsMessageHighlight = false;
        int messageHighlightHightlightDrawble = 0;
        Animator.AnimatorListener messageHighlightAnimatorListener = null;
        long messageHighlightMessageHighlightDuration = 0;
        ReplyToMessageVM parentMessageVM = null;
        IMessageViewTouchListener vmViewLongPressListener = null;
        LinkableCustomTextView.OnLinkClickListener vmOnLinkClickListener = null;

        // 0x37 is the union of the three group masks below, so nothing is read unless some group
        // is dirty.
        if ((dirtyFlags & 0x37L) != 0) {


            // Text, listener and tag group: dirty on a new VM (0x1) or a full rebind (0x20).
            if ((dirtyFlags & 0x21L) != 0) {

                    // A null VM leaves the defaults (0, null), so the views are cleared rather
                    // than keeping old values.
                    if (vm != null) {
                        // read vm.tagID
                        tagID = vm.getTagID();
                        // read vm.parentMessageVM
                        parentMessageVM = vm.getParentMessageVM();
                        // read com.app.dream11.chat.interfaces.IMessage
                        iMessage = vm.getIMessage();
                        // read vm.viewLongPressListener
                        vmViewLongPressListener = vm.getViewLongPressListener();
                        // read vm.onLinkClickListener
                        vmOnLinkClickListener = vm.getOnLinkClickListener();
                    }


                    if (iMessage != null) {
                        // read com.app.dream11.chat.interfaces.IMessage.message
                        messageMessage = iMessage.getMessage();
                        // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
                        iMessageReadableTimestamp = iMessage.getReadableTimestamp();
                    }
            }
            // Highlight group: toggling only the highlight sets 0x2, which matches this mask and
            // no other.
            if ((dirtyFlags & 0x33L) != 0) {
                    androidx.databinding.ObservableBoolean messageHighlight = null;

                    if (vm != null) {
                        // read vm.messageHighLightNeeded
                        messageHighlightIsMessageHighLightNeeded = vm.isMessageHighLightNeeded();
                        // read vm.animatorListener
                        messageHighlightAnimatorListener = vm.getAnimatorListener();
                        // read vm.messageHighlight
                        messageHighlight = vm.isMessageHighlight();
                        // read vm.hightlightDrawble
                        messageHighlightHightlightDrawble = vm.getHightlightDrawble();
                        // read vm.messageHighlightDuration
                        messageHighlightMessageHighlightDuration = vm.getMessageHighlightDuration();
                    }


                    // Re-points slot 1 at the current observable each pass so toggles reach
                    // onMessageHighlightChanged; a null VM passes null and stops observing.
                    updateRegistration(1, messageHighlight);


                    if (messageHighlight != null) {
                        // read vm.messageHighlight.get()
                        messageHighlightIsMessageHighlight = messageHighlight.get();
                    }
            }
            // Reactions group: dirty on a new VM, a reactions change (0x4) or a full rebind.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (vm != null) {
                        // read vm.reactions
                        reactions = vm.getReactions();
                    }


                    updateRegistration(2, reactions);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.bubbleContainer, vmViewLongPressListener);
            common.BindingAdaptersKt.setTagWithId(this.bubbleContainer, vm, Integer.valueOf(tagID));
            this.parentMessageBinding.setParentMessageVM(parentMessageVM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageMessage);
            o.LinkableTextBindings.setUrlLinkClickListener(this.messageText, vmOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, iMessageReadableTimestamp);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // All highlight inputs go to the adapter together, so every one of them is resent
            // whenever any one changes.
            common.BindingAdaptersKt.setBackgroundColorAnimation(this.bubbleContainer, getColorFromResource(this.bubbleContainer, R.color.chat_message_highlight), getColorFromResource(this.bubbleContainer, R.color.chat_message_plain), messageHighlightMessageHighlightDuration, messageHighlightIsMessageHighLightNeeded, messageHighlightAnimatorListener, messageHighlightIsMessageHighlight, Integer.valueOf(messageHighlightHightlightDrawble));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.replyParentView.setReactions(reactions);
        }
        // Runs each include's own pending bindings every pass, after the values above were pushed
        // into them.
        executeBindingsOn(parentMessageBinding);
        executeBindingsOn(replyParentView);
    }
}
