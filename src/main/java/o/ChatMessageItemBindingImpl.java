/*
 * Binds one chat message row to a ChatMessageVM by watching the VM and the observables it hands
 * out, turning each change into bits in dirtyFlags, and rewriting on the next binding pass only
 * the view groups whose bits are set. Bits 1 to 128 stand for the VM and its watched parts, 256
 * means a full refresh, and each view group in executeBindings tests its own mask built from them.
 * Two included bindings, the reply preview and the reactions strip, get their variables, lifecycle
 * owner and invalidation from this class and run at the end of each pass. A tap on the profile
 * image goes through ClickCallback to onCallbackClick, which asks the VM's message handler for the
 * sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageItemBindingImpl extends ChatMessageTextBinding implements ClickCallback.Listener {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIds;
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits, read and changed only under this object's lock: 1 the VM replaced or
     * changed as a whole, 2 local field 1, 4 the highlight flag, 8 the reaction count, 16 the
     * reactions VM, 32, 64 and 128 VM properties 48, 73 and 77, and 256 a full refresh.
     */
    private long dirtyFlags;
    private final LinearLayout messageContainer;
    private final FrameLayout paddingContainer;
    private final LayoutChatMessageReactionsBinding reactionsBinding;

    static {
        // Eleven binding slots: the include inside view 3 becomes slot 9 (reactions) and the
        // include inside view 5 becomes slot 8 (reply preview), while sparseIds adds the view with
        // id layout_message as slot 10.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{R.layout.layout_chat_message_reactions});
        includedLayouts.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{8}, new int[]{R.layout.layout_reply_parent_message_other_message_view});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.layout_message, 10);
    }

    public ChatMessageItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 11, includedLayouts, sparseIds));
    }

    private ChatMessageItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 is the number of local observable slots, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(dataBindingComponent, view, 5, (LayoutReplyParentMessageOtherMessageViewBinding) objArr[8], (CircularImageView) objArr[2], (LinearLayout) objArr[3], (LinkableCustomTextView) objArr[7], (CustomTextView) objArr[6], (CustomTextView) objArr[4]);
        this.dirtyFlags = -1;
        setContainedBinding(this.replyParentBinding);
        // Tags left by inflation are cleared once mapBindings has used them to find the views.
        this.profileImage.setTag(null);
        this.reactionsLayout.setTag(null);
        this.messageContainer = (LinearLayout) objArr[0];
        this.messageContainer.setTag(null);
        this.paddingContainer = (FrameLayout) objArr[1];
        this.paddingContainer.setTag(null);
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[9];
        setContainedBinding(this.reactionsBinding);
        ((ConstraintLayout) objArr[5]).setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to onCallbackClick, which does not inspect it.
        this.clickListener = new ClickCallback(this, 1);
        // Replaces the -1 set above with 256, so the first pass writes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 is in every mask executeBindings tests, so earlier bits
            // would add nothing.
            this.dirtyFlags = 256;
        }
        this.replyParentBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so callers see the row as dirty
        // until both children are bound.
        if (this.replyParentBinding.hasPendingBindings()) {
            return true;
        } else if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 (messageVM) is accepted; false tells the caller this binding has no
        // variable with that id.
        if (6 != variableId) {
            variableSet = false;
        } else {
            setMessageVM((ChatMessageVM) variable);
        }
        return variableSet;
    }

    public void setMessageVM(ChatMessageVM messageVM) {
        // Slot 0 ties the VM's property changes to onVmChanged; a later call moves that listener
        // to the new VM.
        updateRegistration(0, messageVM);
        this.messageVM = messageVM;
        synchronized (this) {
            // Bit 1 is in every mask executeBindings tests except the one for the click listener,
            // so a new VM rebinds all data-driven views.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share this binding's lifecycle owner.
        this.replyParentBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: 0 the VM, 2 the highlight flag, 3 the
        // reaction count, 4 the reactions VM; returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onVmChanged(fieldId);
            case 1:
                return onTextChanged(fieldId);
            case 2:
                return onHighlightChanged(fieldId);
            case 3:
                return onReactionCountChanged(fieldId);
            case 4:
                return onReactionsChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onVmChanged(int fieldId) {
        // fieldId 0 reports the whole VM as changed and is treated like a new VM; ids 48, 73 and
        // 77 each mark only the view group that reads that property, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onTextChanged(int fieldId) {
        // Like the handlers below, only a whole-object notification (fieldId 0) counts, and it
        // sets a single bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onHighlightChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onReactionCountChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onReactionsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageVM messageVM = this.messageVM;
        String imagePath = null;
        boolean hasReactions = false;
        long msgHighlightDuration;
        ReplyToMessageVM parentMessageVM;
        IMessageViewTouchListener viewLongPressListener;
        String message;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float bottomPadding;
        int tagId;
        int highlightDrawable;
        boolean showUserTeamName;
        boolean msgHighlightNeeded;
        boolean messageHighlighted;
        int profilePicVisibility;
        // 0x1fd is every bit from 1 to 256 except 2; when none of them is set, all locals take
        // defaults and no write below runs, because each write tests a mask contained in this one.
        if ((dirty & 0x1fdL) != 0) {
            // message content, sender and listeners
            if ((dirty & 0x101L) != 0) {
                IMessage iMessage;
                // Without a VM, text, listeners and reply VM are bound as null and the tag id as
                // 0.
                if (messageVM != null) {
                    tagId = messageVM.getTagID();
                    iMessage = messageVM.getIMessage();
                    parentMessageVM = messageVM.getParentMessageVM();
                    viewLongPressListener = messageVM.getViewLongPressListener();
                    onLinkClickListener = messageVM.getOnLinkClickListener();
                } else {
                    iMessage = null;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    onLinkClickListener = null;
                    tagId = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    sender = null;
                    message = null;
                    readableTimestamp = null;
                    senderName = null;
                }
                // imagePath stays null when the message or its sender is missing.
                if (sender != null) {
                    imagePath = sender.getProfilePicUrl();
                }
            } else {
                // These defaults are never written to a view: each write below tests the same mask
                // as the block that computes its values, and the same holds for the other else
                // branches here.
                parentMessageVM = null;
                viewLongPressListener = null;
                onLinkClickListener = null;
                message = null;
                readableTimestamp = null;
                senderName = null;
                tagId = 0;
            }
            // message highlight
            if ((dirty & 0x125L) != 0) {
                // Recomputed when the VM changes, when VM property 48 changes (bit 32) or when the
                // highlight flag flips (bit 4).
                ObservableBoolean messageHighlight;
                if (messageVM != null) {
                    msgHighlightNeeded = messageVM.isMessageHighLightNeeded();
                    animatorListener = messageVM.getAnimatorListener();
                    messageHighlight = messageVM.isMessageHighlight();
                    highlightDrawable = messageVM.getHightlightDrawble();
                    msgHighlightDuration = messageVM.getMessageHighlightDuration();
                } else {
                    msgHighlightDuration = 0;
                    messageHighlight = null;
                    animatorListener = null;
                    highlightDrawable = 0;
                    msgHighlightNeeded = false;
                }
                // Re-registering slot 2 on every pass keeps the listener on whichever
                // ObservableBoolean the current VM returns, so a replaced VM no longer drives this
                // row's highlight.
                updateRegistration(2, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                msgHighlightDuration = 0;
                animatorListener = null;
                messageHighlighted = false;
                highlightDrawable = 0;
                msgHighlightNeeded = false;
            }
            // Mask 0x181 adds bit 128 (VM property 77) to the VM and full-refresh bits; without a
            // VM the sender name is treated as hidden.
            if ((dirty & 0x181L) != 0 && messageVM != null) {
                showUserTeamName = messageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Mask 0x141 adds bit 64 (VM property 73) to the VM and full-refresh bits.
            long profilePicDirty = dirty & 0x141L;
            if (profilePicDirty != 0) {
                boolean showProfilePic;
                if (messageVM != null) {
                    showProfilePic = messageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicDirty != 0) {
                    dirty |= showProfilePic ? 4096L : 2048L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden picture still keeps its
                // space in the layout.
                profilePicVisibility = showProfilePic ? 0 : 4;
            } else {
                profilePicVisibility = 0;
            }
            // reactions and the bottom padding that depends on their count
            long reactionsDirty = dirty & 0x119L;
            // Mask 0x119 covers the reactions VM (16) and its count (8): a count going from 0 to 2
            // sets bit 8, switches to the reactions padding, and skips setReactions, whose mask
            // 0x111 lacks bit 8.
            if (reactionsDirty != 0) {
                if (messageVM != null) {
                    reactions = messageVM.getReactions();
                } else {
                    reactions = null;
                }
                // Slots 4 and 3 are re-pointed on each pass, so replacing the reactions VM or its
                // count field moves the listeners along.
                updateRegistration(4, reactions);
                ObservableField reactionCount;
                if (reactions != null) {
                    reactionCount = reactions.getCount();
                } else {
                    reactionCount = null;
                }
                updateRegistration(3, reactionCount);
                // safeUnbox turns a missing count into 0, so a null reactions VM or a null count
                // both mean no reactions.
                if (ViewDataBinding.safeUnbox(reactionCount != null ? (Integer) reactionCount.get() : null) > 0) {
                    hasReactions = true;
                }
                if (reactionsDirty != 0) {
                    dirty |= hasReactions ? 1024L : 512L;
                }
                // A count above zero picks chat_message_reactions_padding, otherwise chat_space_4;
                // getDimension returns the value in pixels.
                bottomPadding = this.paddingContainer.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            } else {
                reactions = null;
                bottomPadding = 0.0f;
            }
        } else {
            msgHighlightDuration = 0;
            parentMessageVM = null;
            viewLongPressListener = null;
            message = null;
            onLinkClickListener = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            bottomPadding = 0.0f;
            tagId = 0;
            highlightDrawable = 0;
            showUserTeamName = false;
            msgHighlightNeeded = false;
            messageHighlighted = false;
            profilePicVisibility = 0;
        }
        if ((dirty & 0x101L) != 0) {
            // The reply preview only receives its VM here; that binding itself runs in
            // executeBindingsOn at the end of this method.
            this.replyParentBinding.setParentMessageVM(parentMessageVM);
            // The same default profile drawable is passed for both drawable arguments.
            ImageBindingAdapters.loadImage(this.profileImage, imagePath, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.messageContainer, viewLongPressListener);
            common.BindingAdaptersKt.setTagWithId(this.messageContainer, messageVM, Integer.valueOf(tagId));
            TextViewBindingAdapter.setText(this.messageText, message);
            o.LinkableTextBindings.setUrlLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((dirty & 0x100L) != 0) {
            // Only a full refresh sets this listener, since clickListener is fixed for the
            // binding's lifetime and needs no rewiring when the VM changes.
            this.profileImage.setOnClickListener(this.clickListener);
        }
        if ((dirty & 0x141L) != 0) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((dirty & 0x125L) != 0) {
            // Gets both the highlight and plain colours together with the duration, the needed
            // flag, the current highlight value and the drawable id read in the highlight block.
            common.BindingAdaptersKt.setBackgroundColorAnimation(this.messageContainer, getColorFromResource(this.messageContainer, R.color.chat_message_highlight), getColorFromResource(this.messageContainer, R.color.chat_message_plain), msgHighlightDuration, msgHighlightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirty & 0x119L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.paddingContainer, bottomPadding);
        }
        if ((dirty & 0x111L) != 0) {
            // Count-only changes do not reach this call, since the reactions binding would be
            // handed the same VM.
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirty & 0x181L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Included bindings run after their variables were set above, so they bind this pass's
        // values.
        executeBindingsOn(this.replyParentBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg0) {
        // The handler and message are read at click time from the current VM; a missing VM,
        // handler or message ends the click with no action.
        ChatMessageVM messageVM = this.messageVM;
        if (messageVM != null) {
            IMessageHandler messageHandler = messageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = messageVM.getIMessage();
                if (iMessage != null) {
                    // The sender's id and team name are what the handler receives for the profile
                    // request.
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
