/*
 * Binds one chat message row to a ChatMessageVM. Setters and observable callbacks set bits in
 * dirtyFlags, requestRebind schedules executeBindings, and executeBindings reads the view model
 * only for the bits that are set and pushes the values into the views. Two included layouts, the
 * reactions strip and the dynamic team card, are held as child bindings that are invalidated,
 * given the lifecycle owner and executed together with this one. Observables from the view model
 * are watched through updateRegistration slots 0 to 4, which onFieldChange maps back to dirty
 * bits. A tap on the profile image goes through a BindingClickCallback to onBindingClick, which
 * asks the message handler for the sender's profile.
 */
package common;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import o.ImageBindingAdapters;
import o.LayoutChatMessageReactionsBinding;
import o.ViewBindingAdapters;

/**
 * Bit layout of dirtyFlags: 1 is the highlight observable, 2 the reaction count, 4 the reactions
 * object, 8 the pre-round lock, and 16 a view model that was replaced or changed as a whole. 32,
 * 64 and 128 stand for view model property ids 48, 73 and 77, and 256 for a full invalidation.
 * Each block in executeBindings tests a mask of these bits.
 */
public class ChatMessageItemBinding extends o.ChatMessageAvatarBinding implements BindingClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener profileClickListener;
    /**
     * Pending-change bits, always read and written inside synchronized(this) and cleared at the
     * start of executeBindings.
     */
    private long dirtyFlags;
    private final FrameLayout cardContainer;
    private final LinearLayout messageLayout;
    private final CustomTextView messageTime;
    private final LayoutChatMessageReactionsBinding reactionsContainer;
    private final FrameLayout reactionsLayoutContainer;
    private final FrameLayout shareIconLayout;
    private final LayoutChatDynamicTeamCardBinding viewHighlightCard;
    private final androidx.cardview.widget.CardView viewWelcomeCard;

    static {
        // The view at slot 3 includes the reactions layout bound into slot 13, and the view at
        // slot 5 includes the team card layout bound into slot 12.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{13}, new int[]{R.layout.layout_chat_message_reactions});
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_team_card"}, new int[]{12}, new int[]{R.layout.layout_chat_dynamic_team_card});
        sViewsWithIds = new SparseIntArray();
        // The layout_message view is placed in slot 14 of the 15-slot array; the constructor keeps
        // no reference to it.
        sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 14);
    }

    public ChatMessageItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns a 15-entry array indexed by
        // the slots above, which the private constructor unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, includedLayouts, sViewsWithIds));
    }

    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 2, 4, 5, 8 and 9 go to the superclass's view fields; the remaining slots are kept
        // in this class.
        super(dataBindingComponent, view, 5, (LinearLayout) objArr[5], (CircularImageView) objArr[2], (LinkableCustomTextView) objArr[9], (CustomTextView) objArr[8], (CustomTextView) objArr[4]);
        // All bits stay set until invalidateAll below narrows the state to the full-invalidation
        // bit 256.
        this.dirtyFlags = -1L;
        // Clearing each view's tag removes the marker tag that mapBindings used to locate it.
        this.teamCardContainer.setTag(null);
        this.profileImage.setTag(null);
        this.messageLayout = (LinearLayout) objArr[0];
        this.messageLayout.setTag(null);
        this.reactionsLayoutContainer = (FrameLayout) objArr[1];
        this.reactionsLayoutContainer.setTag(null);
        this.shareIconLayout = (FrameLayout) objArr[10];
        this.shareIconLayout.setTag(null);
        this.messageTime = (CustomTextView) objArr[11];
        this.messageTime.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        this.reactionsContainer = (LayoutChatMessageReactionsBinding) objArr[13];
        // Registering the included binding as a contained child lets this binding manage it as
        // part of its own tree; the team card gets the same treatment below.
        setContainedBinding(this.reactionsContainer);
        this.viewHighlightCard = (LayoutChatDynamicTeamCardBinding) objArr[12];
        setContainedBinding(this.viewHighlightCard);
        this.viewWelcomeCard = (androidx.cardview.widget.CardView) objArr[6];
        this.viewWelcomeCard.setTag(null);
        this.cardContainer = (FrameLayout) objArr[7];
        this.cardContainer.setTag(null);
        this.captionText.setTag(null);
        this.timestampText.setTag(null);
        this.senderNameText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        // The callback is built with id 1, but onBindingClick ignores the id and always treats
        // the click as a profile tap.
        this.profileClickListener = new BindingClickCallback(this, 1);
        // Schedules the first binding pass with every block enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.viewHighlightCard.invalidateAll();
        this.reactionsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewHighlightCard.hasPendingBindings() || this.reactionsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setViewModel((ChatMessageVM) obj);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Moves slot 4 to watch the new view model, so its property changes reach
        // onViewModelChanged; the previous view model stops being watched.
        updateRegistration(4, chatMessageVM);
        this.viewModel = chatMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies observers of this binding that its variable 6 changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewHighlightCard.setLifecycleOwner(lifecycleOwner);
        this.reactionsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onMessageHighlightChanged(i2);
            case 1:
                return onReactionCountChanged(i2);
            case 2:
                return onReactionsChanged(i2);
            case 3:
                return onPreRoundLockChanged(i2);
            case 4:
                return onViewModelChanged(i2);
            default:
                return false;
        }
    }

    private boolean onMessageHighlightChanged(int i) {
        // Property id 0 signals a change to the whole observable; any other property id of this
        // observable is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onReactionCountChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onReactionsChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onPreRoundLockChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onViewModelChanged(int i) {
        // Property 0 marks the whole view model dirty. Ids 48, 73 and 77 each set their own bit so
        // that only the blocks using that value rerun; for example, id 73 sets 64, which falls
        // inside mask 0x150 for the profile picture visibility.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during binding set
            // fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.viewModel;
        float reactionsPaddingBottom = 0.0F;
        String readableTimestamp;
        kotlin.jvm.functions.Function0<kotlin.Unit> onGetTeamClickedListener;
        int cardBackgroundColor;
        String teamShareCaptionMessage;
        IMessageViewTouchListener viewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        ChatReactionsVM reactions;
        TeamShareCardVm dynamicTeamShareCard;
        boolean showUserTeamName;
        boolean showProfilePic;
        String profilePicUrl;
        int tagID;
        int hightlightDrawble;
        boolean captionEmpty;
        boolean teamShareInChatEnabled;
        boolean hasCaption;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        // 0x1ff covers all nine dirty bits. With none set, every value keeps its neutral default
        // and none of the masked setters below run.
        if ((0x1ffL & flags) != 0L) {
            // Bits 16 and 256: the message, sender and listeners are read only when the view model
            // is new or everything is invalidated. A missing view model, message or sender leaves
            // the values null or 0.
            if ((flags & 0x110L) != 0L) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    iMessage = chatMessageVM.getIMessage();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    tagID = chatMessageVM.getTagID();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                } else {
                    iMessage = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    viewLongPressListener = null;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    senderName = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                readableTimestamp = null;
                onLinkClickListener = null;
                tagID = 0;
                viewLongPressListener = null;
                profilePicUrl = null;
                senderName = null;
            }
            // 0x131 adds bit 1 and the bit for property 48 to the view model bits, so a highlight
            // toggle reruns only this block and the animation setter.
            if ((flags & 0x131L) != 0L) {
                androidx.databinding.ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                } else {
                    messageHighlight = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }
                // Re-registers slot 0 on each pass so the current highlight observable is watched;
                // passing null stops watching the previous one.
                updateRegistration(0, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
            }
            // Read only when the view model or property 73 changed; otherwise it is false, and the
            // setter guarded by the same mask does not run then.
            showProfilePic = (flags & 0x150L) != 0L && chatMessageVM != null ? chatMessageVM.getShowProfilePic() : false;
            long reactionFlags = flags & 0x116L;
            if (reactionFlags != 0L) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                // Both the reactions object (slot 2) and its count field (slot 1) are watched, so
                // a change to either reruns this block.
                updateRegistration(2, reactions);
                androidx.databinding.ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(1, count);
                // safeUnbox turns a null count into 0, so a missing count means no reactions. For
                // example, count 3 selects the reactions padding, while count 0 or null selects
                // chat_space_4.
                boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;
                if (reactionFlags != 0L) {
                    flags |= hasReactions ? 1024L : 512L;
                }
                // The padding is resolved to pixels from the container's own resources.
                reactionsPaddingBottom = this.reactionsLayoutContainer.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            } else {
                reactions = null;
            }
            // Property 77 only affects the visibility of the sender name.
            if ((flags & 0x190L) != 0L && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            long teamCardFlags = flags & 0x118L;
            // Bits 8, 16 and 256: the team card is re-read when its lock observable or the view
            // model changes.
            if (teamCardFlags != 0L) {
                if (chatMessageVM != null) {
                    dynamicTeamShareCard = chatMessageVM.getDynamicTeamShareCard();
                } else {
                    dynamicTeamShareCard = null;
                }
                // The card's model, listener, flag and caption message are read only on a view
                // model change or full invalidation. A lock change alone leaves the defaults set
                // here, and the 0x110 setters do not run in that case.
                if ((flags & 0x110L) != 0L) {
                    TeamShareCardModel teamShareCardModel;
                    if (dynamicTeamShareCard != null) {
                        teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
                        onGetTeamClickedListener = dynamicTeamShareCard.getOnGetTeamClickedListener();
                        teamShareInChatEnabled = dynamicTeamShareCard.isTeamShareInChatEnabled();
                        teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
                    } else {
                        teamShareCardModel = null;
                        onGetTeamClickedListener = null;
                        teamShareInChatEnabled = false;
                        teamShareCaptionMessage = null;
                    }
                    String caption;
                    if (teamShareCardModel != null) {
                        caption = teamShareCardModel.getCaption();
                    } else {
                        caption = null;
                    }
                    // A null caption counts as not empty. With no card or no model, captionEmpty
                    // is false and hasCaption true, so the caption container shows and the share
                    // icon hides; caption "" gives captionEmpty true and hasCaption false, the
                    // opposite.
                    if (caption != null) {
                        captionEmpty = caption.isEmpty();
                    } else {
                        captionEmpty = false;
                    }
                    hasCaption = !captionEmpty;
                } else {
                    captionEmpty = false;
                    onGetTeamClickedListener = null;
                    teamShareInChatEnabled = false;
                    teamShareCaptionMessage = null;
                    hasCaption = false;
                }
                androidx.databinding.ObservableField preRoundLock;
                if (dynamicTeamShareCard != null) {
                    preRoundLock = dynamicTeamShareCard.isPreRoundLock();
                } else {
                    preRoundLock = null;
                }
                // Slot 3 follows the current card's lock observable, so a lock change sets bit 8
                // and reruns only the card colour.
                updateRegistration(3, preRoundLock);
                // A null lock value unboxes to false.
                boolean preRoundLocked = androidx.databinding.ViewDataBinding.safeUnbox(preRoundLock != null
                        ? (Boolean) preRoundLock.get() : null);
                if (teamCardFlags != 0L) {
                    flags |= preRoundLocked ? 4096L : 2048L;
                }
                androidx.cardview.widget.CardView card;
                int colorRes;
                // The colour resource is chosen by lock state and resolved against the welcome
                // card view.
                if (preRoundLocked) {
                    card = this.viewWelcomeCard;
                    colorRes = R.color.get_team_card_open;
                } else {
                    card = this.viewWelcomeCard;
                    colorRes = R.color.get_team_card_locked;
                }
                cardBackgroundColor = getColorFromResource(card, colorRes);
            } else {
                cardBackgroundColor = 0;
                teamShareCaptionMessage = null;
                dynamicTeamShareCard = null;
                captionEmpty = false;
                teamShareInChatEnabled = false;
                hasCaption = false;
                onGetTeamClickedListener = null;
            }
        } else {
            readableTimestamp = null;
            onGetTeamClickedListener = null;
            cardBackgroundColor = 0;
            teamShareCaptionMessage = null;
            viewLongPressListener = null;
            onLinkClickListener = null;
            senderName = null;
            reactions = null;
            dynamicTeamShareCard = null;
            showUserTeamName = false;
            showProfilePic = false;
            profilePicUrl = null;
            tagID = 0;
            hightlightDrawble = 0;
            captionEmpty = false;
            teamShareInChatEnabled = false;
            hasCaption = false;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
            reactionsPaddingBottom = 0.0F;
        }
        // Bit 256 is set only by invalidateAll. The click listener and the non-interactive mode of
        // the team card are therefore applied once per full invalidation, not on every view model
        // change.
        if ((flags & 0x100L) != 0L) {
            this.profileImage.setOnClickListener(this.profileClickListener);
            this.viewHighlightCard.setIsInteractive(false);
        }
        if ((flags & 0x150L) != 0L) {
            common.BindingAdaptersKt.setInvisibility(this.profileImage, Boolean.valueOf(showProfilePic));
        }
        if ((flags & 0x110L) != 0L) {
            // The same default profile drawable is passed for both drawable arguments, and a null
            // URL still goes to loadImage.
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, viewLongPressListener);
            // Tags the row layout with the view model under tagID, which is 0 when no view model
            // is set.
            common.BindingAdaptersKt.setTagWithId(this.messageLayout, chatMessageVM, Integer.valueOf(tagID));
            // The share icon shows when the caption is empty and the caption container when it is
            // not, both driven by the single captionEmpty test above.
            common.BindingAdaptersKt.setVisibility(this.shareIconLayout, Boolean.valueOf(captionEmpty));
            // The readable timestamp is written both to messageTime and to timestampText below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, readableTimestamp);
            // The team card child gets its view model here, even when it is null; the child is
            // rebound at the end through executeBindingsOn.
            this.viewHighlightCard.setViewModel(dynamicTeamShareCard);
            common.BindingAdaptersKt.setVisibility(this.viewWelcomeCard, Boolean.valueOf(teamShareInChatEnabled));
            common.BindingAdaptersKt.setOnClick(this.viewWelcomeCard, onGetTeamClickedListener);
            common.BindingAdaptersKt.setVisibility(this.cardContainer, Boolean.valueOf(hasCaption));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, teamShareCaptionMessage);
            o.LinkableTextBindings.setUrlLinkClickListener(this.captionText, onLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, senderName);
        }
        if ((0x131L & flags) != 0L) {
            LinearLayout layout = this.messageLayout;
            // Animates the row background between the highlight and plain colours over 5000 ms,
            // passing the adapter whether highlighting is needed, the current highlight state and
            // the drawable id.
            common.BindingAdaptersKt.setBackgroundColorAnimation(layout, getColorFromResource(layout, R.color.chat_message_highlight),
                    getColorFromResource(this.messageLayout, R.color.chat_message_plain), 5000L, messageHighLightNeeded, animatorListener,
                    messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((0x116L & flags) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.reactionsLayoutContainer, reactionsPaddingBottom);
        }
        if ((0x114L & flags) != 0L) {
            // Bits 4, 16 and 256 only: a count change alone (bit 2) adjusts the padding but does
            // not re-set the child's view model.
            this.reactionsContainer.setViewModel(reactions);
        }
        if ((0x118L & flags) != 0L) {
            this.viewWelcomeCard.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((flags & 0x190L) != 0L) {
            common.BindingAdaptersKt.setVisibility(this.senderNameText, Boolean.valueOf(showUserTeamName));
        }
        // Children run their own pending bindings after this binding's pass, whether or not any
        // bit of this binding was set.
        executeBindingsOn(this.viewHighlightCard);
        executeBindingsOn(this.reactionsContainer);
    }

    @Override
    public final void onBindingClick(int i, View view) {
        // Requests the sender's profile, passing the message's sender id and team name to the view
        // model's message handler. If the view model, its handler or its message is null, the tap
        // does nothing.
        ChatMessageVM chatMessageVM = this.viewModel;
        boolean z = true;
        if (!(chatMessageVM != null)) {
            z = false;
        }
        if (z) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            boolean z2 = messageHandler != null;
            if (z2) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (!(iMessage != null)) {
                    z = false;
                }
                if (z) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }
}
