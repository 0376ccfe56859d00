/*
 * Binds a chat message view model to a team-share message layout, which includes a team card and a
 * reactions row as child bindings. setMessageVm stores the model and registers it as observable
 * field 0. executeBindings reads the model's timestamp, caption, listeners, highlight state and
 * reactions, and pushes them to the views and the children. It also registers the highlight flag
 * as field 1 and the reactions as field 2. Changes reported through onFieldChange set dirty bits,
 * and executeBindings updates only the parts those bits select before running the children's
 * pending bindings.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

public class TeamShareMessageBindingImpl extends TeamShareMessageBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final LinearLayout messageContainer;
    private final MessageReactionsBinding reactionsBinding;
    private final DynamicTeamCardBinding teamShareCardBinding;
    private final FrameLayout captionContainer;
    private final FrameLayout ownerIndicator;
    private final CustomTextView timestampView;

    static {
        // There are ten slots. The reactions layout is included into the root (slot 0) at slot 8,
        // and the team card layout into the view at slot 1 at slot 7. Slot 9 is the bubble
        // container found by id.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{R.layout.layout_chat_message_reactions});
        INCLUDES.setIncludes(1, new String[]{"layout_chat_dynamic_team_card"}, new int[]{7}, new int[]{R.layout.layout_chat_dynamic_team_card});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 9);
    }

    public TeamShareMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 10-slot array with the tagged views and the included child bindings.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private TeamShareMessageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the count of observable fields this binding tracks: message, highlight flag and
        // reactions. Slots 3 and 4 go to the base-class constructor.
        super(dataBindingComponent, view, 3, (LinkableCustomTextView) objArr[3], (CustomTextView) objArr[4]);
        // With all bits set, every part counts as dirty until the first pass.
        this.dirtyFlags = -1L;
        this.messageContainer = (LinearLayout) objArr[0];
        this.messageContainer.setTag(null);
        this.reactionsBinding = (MessageReactionsBinding) objArr[8];
        // Marking each included binding as contained links it to this binding, so its rebind
        // requests go through this one.
        setContainedBinding(this.reactionsBinding);
        ((LinearLayout) objArr[1]).setTag(null);
        this.teamShareCardBinding = (DynamicTeamCardBinding) objArr[7];
        setContainedBinding(this.teamShareCardBinding);
        this.captionContainer = (FrameLayout) objArr[2];
        this.captionContainer.setTag(null);
        this.ownerIndicator = (FrameLayout) objArr[5];
        this.ownerIndicator.setTag(null);
        this.timestampView = (CustomTextView) objArr[6];
        this.timestampView.setTag(null);
        this.captionView.setTag(null);
        this.timeLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit. It passes every mask check (17, 27, 21) on its own, so
            // every view is refreshed on the next pass.
            this.dirtyFlags = 16L;
        }
        // The children are invalidated too, so their bindings rerun when this binding executes
        // them.
        this.teamShareCardBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs the
        // children as well.
        if (this.teamShareCardBinding.hasPendingBindings()) {
            return true;
        }
        return this.reactionsBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is handled, and its value must be a ChatMessageVM or the cast throws.
        // Any other id returns false.
        switch (i) {
            case 6:
                setMessageVm((ChatMessageVM) obj);
                return true;
            default:
                return false;
        }
    }

    public void setMessageVm(ChatMessageVM chatMessageVM) {
        // This registers the model as observable field 0 so its property changes reach
        // onFieldChange, and it drops the registration of any previous model.
        updateRegistration(0, chatMessageVM);
        this.messageVm = chatMessageVM;
        synchronized (this) {
            // Bit 1 marks every message-derived part dirty. notifyPropertyChanged and
            // requestRebind then announce the change and schedule a pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both included bindings so they observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.teamShareCardBinding.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field indexes match the updateRegistration calls: 0 is the message model, 1 its
        // highlight flag, 2 its reactions.
        switch (i) {
            case 0:
                return onMessageChanged(i2);
            case 1:
                return onHighlightChanged(i2);
            case 2:
                return onReactionsChanged(i2);
            default:
                return false;
        }
    }

    private boolean onMessageChanged(int i) {
        // Property id 0 means the whole object changed and sets bit 1. Property 48 sets bit 8,
        // which only the highlight mask 27 includes. Any other property is ignored.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 48) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onHighlightChanged(int i) {
        // Only whole-object changes (property 0) of the highlight flag count. They set bit 2,
        // which only mask 27 covers, so just the highlight animation rebinds.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReactionsChanged(int i) {
        // Bit 4 is covered only by mask 21, so a reactions change rebinds just the reactions row.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    // Dirty bits: 1 message, 2 highlight flag, 4 reactions, 8 message property 48, 16 full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessageVM messageVm = this.messageVm;
        int tagId = 0;
        int highlightDrawable = 0;
        TeamShareCardVm teamShareCard = null;
        String readableTimestamp = null;
        String captionMessage = null;
        LinkableCustomTextView.OnLinkClickListener linkClickListener = null;
        ChatReactionsVM reactions = null;
        IMessageViewTouchListener longPressListener = null;
        boolean captionVisible = false;
        boolean captionEmpty = false;
        boolean highlightNeeded = false;
        Animator.AnimatorListener animatorListener = null;
        boolean highlighted = false;
        // Mask 31 covers all five bits. The nested masks choose what is read: 17 for message and
        // card data, 27 for highlighting, 21 for reactions.
        if ((dirty & 31) != 0) {
            if ((dirty & 17) != 0) {
                IMessage message = null;
                if (messageVm != null) {
                    tagId = messageVm.getTagID();
                    message = messageVm.getIMessage();
                    longPressListener = messageVm.getViewLongPressListener();
                    teamShareCard = messageVm.getDynamicTeamShareCard();
                    linkClickListener = messageVm.getOnLinkClickListener();
                }
                // The model or its message may be null. Then the timestamp, listeners and card
                // stay null, and those nulls are passed to the views.
                readableTimestamp = message != null ? message.getReadableTimestamp() : null;
                TeamShareCardModel cardModel = null;
                if (teamShareCard != null) {
                    cardModel = teamShareCard.getTeamShareCardModel();
                    captionMessage = teamShareCard.getTeamShareCaptionMessage();
                }
                // With caption "", captionEmpty is true and captionVisible false. With a null
                // caption, captionEmpty stays false and captionVisible is true. The two flags
                // drive the caption container and the owner indicator.
                String caption = cardModel != null ? cardModel.getCaption() : null;
                captionEmpty = caption != null ? caption.isEmpty() : false;
                captionVisible = !captionEmpty;
            }
            if ((dirty & 27) != 0) {
                androidx.databinding.ObservableBoolean messageHighlight = null;
                if (messageVm != null) {
                    highlightNeeded = messageVm.isMessageHighLightNeeded();
                    animatorListener = messageVm.getAnimatorListener();
                    messageHighlight = messageVm.isMessageHighlight();
                    highlightDrawable = messageVm.getHightlightDrawble();
                }
                // The highlight flag is re-registered as field 1 on each highlight pass, so a
                // replaced flag object is observed instead of the old one. A null flag reads as
                // false.
                updateRegistration(1, messageHighlight);
                highlighted = messageHighlight != null ? messageHighlight.get() : false;
            }
            if ((dirty & 21) != 0) {
                // Reactions are registered as field 2 in the same way. With no model, both the
                // registration and the row's reactions become null.
                reactions = messageVm != null ? messageVm.getReactions() : null;
                updateRegistration(2, reactions);
            }
        }
        if ((dirty & 17) != 0) {
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.messageContainer, longPressListener);
            common.BindingAdaptersKt.setTagWithId(this.messageContainer, messageVm, Integer.valueOf(tagId));
            this.teamShareCardBinding.setTeamShareCard(teamShareCard);
            common.BindingAdaptersKt.setVisibility(this.captionContainer, Boolean.valueOf(captionVisible));
            common.BindingAdaptersKt.setVisibility(this.ownerIndicator, Boolean.valueOf(captionEmpty));
            // The same readable timestamp fills both timestampView and timeLabel.
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
            TextViewBindingAdapter.setText(this.captionView, captionMessage);
            o.LinkableTextBindings.setUrlLinkClickListener(this.captionView, linkClickListener);
            TextViewBindingAdapter.setText(this.timeLabel, readableTimestamp);
        }
        if ((dirty & 27) != 0) {
            // The adapter receives the highlight and plain colours, a 5000 ms duration, and the
            // model's highlight state, listener and drawable.
            common.BindingAdaptersKt.setBackgroundColorAnimation(this.messageContainer, getColorFromResource(this.messageContainer, R.color.chat_message_highlight), getColorFromResource(this.messageContainer, R.color.chat_message_plain), 5000L, highlightNeeded, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
        }
        if ((dirty & 21) != 0) {
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirty & 16) != 0) {
            // The card is enabled only on a full rebind (bit 16), which follows invalidateAll,
            // including the call in the constructor.
            this.teamShareCardBinding.setCardEnabled(true);
        }
        // The children run last, after setTeamShareCard and setReactions have handed them new
        // data, so they bind it in this same pass.
        executeBindingsOn(this.teamShareCardBinding);
        executeBindingsOn(this.reactionsBinding);
    }
}
