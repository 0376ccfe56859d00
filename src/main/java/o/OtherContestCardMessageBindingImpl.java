/*
 * Data-binding implementation for a chat row holding another user's contest-card message, with the
 * sender's avatar, name and timestamp, a highlight animation and a reactions strip. It observes
 * the ChatMessageVM variable and three observables taken from it: the highlight boolean, the
 * reactions view model and its count field. Each change sets a bit in mDirtyFlags. executeBindings
 * snapshots those bits and reapplies only the view groups whose masks they touch, then runs the
 * two included bindings for the contest card and the reactions. invalidateAll sets bit 0x80, which
 * is part of every mask, so the next pass refreshes every group.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import kotlin.Unit;
import com.app.dream11Pro.R;

public class OtherContestCardMessageBindingImpl extends OtherContestCardMessageBinding implements BindingOnClickListener.Listener {
    /**
     * Declares two included layouts: the reactions layout inside view 3, bound at slot 8, and the
     * dynamic contest card inside view 5, bound at slot 7, out of 9 mapped slots.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags;
    private final FrameLayout avatarFrame;
    private final LinearLayout mboundView0;
    private final TemplateMessageReactionsBinding mboundView3;
    private final ChatDynamicContestCardBindingBase mboundView5;
    private final View.OnClickListener mcallback1;
    private final CustomTextView timestampView;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        OtherContestCardMessageBindingImpl.sIncludes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{R.layout.layout_chat_message_reactions});
        OtherContestCardMessageBindingImpl.sIncludes.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{7}, new int[]{R.layout.layout_chat_dynamic_contest_card});
        sViewsWithIds = null;
    }

    public OtherContestCardMessageBindingImpl(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills the array by slot index, and the private constructor reads its views
        // back out of it.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, OtherContestCardMessageBindingImpl.sIncludes, OtherContestCardMessageBindingImpl.sViewsWithIds));
    }

    private OtherContestCardMessageBindingImpl(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 tells the base class how many observable local fields this binding tracks,
        // matching ids 0 to 3 in onFieldChange.
        super(dataBindingComponent, view, 4, (LinearLayout) array[5], (CircularImageView) array[2], (CustomTextView) array[4]);
        this.mDirtyFlags = -1L;
        ((OtherContestCardMessageBinding) this).broadcastFromUser.setTag((Object) null);
        ((OtherContestCardMessageBinding) this).permissiveStateCalculator.setTag((Object) null);
        this.mboundView0 = (LinearLayout) array[0];
        this.mboundView0.setTag((Object) null);
        this.avatarFrame = (FrameLayout) array[1];
        this.avatarFrame.setTag((Object) null);
        ((LinearLayout) array[3]).setTag((Object) null);
        this.mboundView3 = (TemplateMessageReactionsBinding) array[8];
        this.setContainedBinding(this.mboundView3);
        this.mboundView5 = (ChatDynamicContestCardBindingBase) array[7];
        this.setContainedBinding(this.mboundView5);
        this.timestampView = (CustomTextView) array[6];
        this.timestampView.setTag((Object) null);
        ((OtherContestCardMessageBinding) this).senderNameView.setTag((Object) null);
        this.setRootTag(view);
        // Callback id 1 reaches onProfileClick, which ignores the id because this binding has only
        // one click callback.
        this.mcallback1 = new BindingOnClickListener(this, 1);
        // Sets the dirty mask to 0x80 and schedules the first pass, so every view is populated
        // before it is drawn.
        this.invalidateAll();
    }

    /**
     * Maps chatMessage property ids to dirty bits. 48 sets 0x10, which redraws the highlight, 73
     * sets 0x20 for avatar visibility and 77 sets 0x40 for sender-name visibility. Id 0 means the
     * whole object changed. An unknown id returns false, so no rebind follows.
     */
    private boolean onChatMessageChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n != 77) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Fires for local field 3, the reactions view model, and sets 0x8 so the padding and the
     * reactions binding are refreshed.
     */
    private boolean onFourthFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Fires for local field 1, the highlight ObservableBoolean, and sets 0x2, which falls only in
     * the highlight mask 0x93.
     */
    private boolean onSecondaryFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Fires for local field 2, the reaction count, and sets 0x4, which is in 0x8D, so the bottom
     * padding is recomputed.
     */
    private boolean onThirdFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM chatMessage = this.chatMessage;
        int tagId = 0;
        float paddingBottom;
        DynamicChatContestCardVM chatDynamicContestCard;
        int profilePicVisibility;
        String senderName;
        IMessageViewTouchListener viewLongPressListener;
        kotlin.jvm.functions.Function1<Boolean, Unit> viewAttachedCallbackFun;
        ChatReactionsVM reactions;
        String readableTimestamp;
        boolean messageHighlighted;
        Animator.AnimatorListener animatorListener;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        String profilePicUrl;
        // Mask 0xFF covers every tracked bit. If none is set, all locals take neutral defaults,
        // and only the included bindings are executed below.
        if ((mDirtyFlags & 0xFFL) != 0L) {
            // Mask 0x81 means text, image, listeners and the card are rebuilt only when the whole
            // message changes or on full invalidation. A single property change does not rebuild
            // them.
            if ((mDirtyFlags & 0x81L) != 0L) {
                IMessage iMessage;
                if (chatMessage != null) {
                    tagId = chatMessage.getTagID();
                    chatDynamicContestCard = chatMessage.getChatDynamicContestCard();
                    iMessage = chatMessage.getIMessage();
                    viewLongPressListener = chatMessage.getViewLongPressListener();
                    viewAttachedCallbackFun = chatMessage.getViewAttachedCallbackFun();
                } else {
                    chatDynamicContestCard = null;
                    iMessage = null;
                    viewLongPressListener = null;
                    viewAttachedCallbackFun = null;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                chatDynamicContestCard = null;
                senderName = null;
                viewLongPressListener = null;
                viewAttachedCallbackFun = null;
                profilePicUrl = null;
                readableTimestamp = null;
            }
            // Mask 0x93 is bits 0x1, 0x2, 0x10 and 0x80. Re-registering slot 1 moves the
            // observation to whatever ObservableBoolean the current message returns.
            if ((mDirtyFlags & 0x93L) != 0L) {
                androidx.databinding.ObservableBoolean messageHighlight;
                if (chatMessage != null) {
                    messageHighLightNeeded = chatMessage.isMessageHighLightNeeded();
                    animatorListener = chatMessage.getAnimatorListener();
                    messageHighlight = chatMessage.isMessageHighlight();
                    hightlightDrawble = chatMessage.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                    hightlightDrawble = 0;
                }
                this.updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlighted = false;
                messageHighLightNeeded = false;
                animatorListener = null;
                hightlightDrawble = 0;
            }
            showUserTeamName = (mDirtyFlags & 0xC1L) != 0L && chatMessage != null ? chatMessage.getShowUserTeamName() : false;
            // Mask 0xA1 is bits 0x1, 0x20 and 0x80. For example, property 73 alone sets 0x20, so
            // visibility is recomputed here but the image is not reloaded, because 0x81 is not
            // hit.
            final long profilePicDirty = mDirtyFlags & 0xA1L;
            if (profilePicDirty != 0L) {
                boolean showProfilePic;
                if (chatMessage != null) {
                    showProfilePic = chatMessage.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (profilePicDirty != 0L) {
                    mDirtyFlags |= showProfilePic ? 2048L : 1024L;
                }
                // Android view visibility values: 0 is VISIBLE and 4 is INVISIBLE, so a hidden
                // avatar still keeps its space.
                profilePicVisibility = showProfilePic ? 0 : 4;
            } else {
                profilePicVisibility = 0;
            }
            final long reactionsDirty = mDirtyFlags & 0x8DL;
            if (reactionsDirty != 0L) {
                if (chatMessage != null) {
                    reactions = chatMessage.getReactions();
                } else {
                    reactions = null;
                }
                // The reactions object and its count are both re-registered, so replacing either
                // one, or changing the count, reaches this block through bit 0x8 or 0x4.
                this.updateRegistration(3, reactions);
                androidx.databinding.ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                this.updateRegistration(2, count);
                // safeUnbox turns a null count into 0, so a missing count means no reactions. A
                // count of 3 picks the reactions padding, while 0 or null picks chat_space_4.
                final boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0;
                if (reactionsDirty != 0L) {
                    mDirtyFlags |= hasReactions ? 512L : 256L;
                }
                paddingBottom = this.avatarFrame.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            } else {
                paddingBottom = 0.0F;
                reactions = null;
            }
        } else {
            paddingBottom = 0.0F;
            chatDynamicContestCard = null;
            profilePicVisibility = 0;
            senderName = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            reactions = null;
            readableTimestamp = null;
            messageHighlighted = false;
            animatorListener = null;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            profilePicUrl = null;
        }
        // The click callback object never changes, so it is attached only on full invalidation.
        if ((mDirtyFlags & 0x80L) != 0L) {
            ((OtherContestCardMessageBinding) this).permissiveStateCalculator.setOnClickListener(this.mcallback1);
        }
        if ((mDirtyFlags & 0xA1L) != 0L) {
            ((OtherContestCardMessageBinding) this).permissiveStateCalculator.setVisibility(profilePicVisibility);
        }
        if ((mDirtyFlags & 0x81L) != 0L) {
            // Loads the sender's avatar URL and passes the same default profile drawable in both
            // drawable arguments.
            ImageBindingAdapters.loadImage(((OtherContestCardMessageBinding) this).permissiveStateCalculator, profilePicUrl,
                    AppCompatResources.getDrawable(((OtherContestCardMessageBinding) this).permissiveStateCalculator.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(((OtherContestCardMessageBinding) this).permissiveStateCalculator.getContext(),
                    com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            // Tags the row with the message and its tag id. When the message is null, tagId stays
            // 0.
            common.BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessage, Integer.valueOf(tagId));
            common.BindingAdaptersKt.setAttachStateListener(this.mboundView0, viewAttachedCallbackFun, null);
            this.mboundView5.setContestCard(chatDynamicContestCard);
            TextViewBindingAdapter.setText(this.timestampView, readableTimestamp);
            TextViewBindingAdapter.setText(((OtherContestCardMessageBinding) this).senderNameView, senderName);
        }
        if ((mDirtyFlags & 0x93L) != 0L) {
            final LinearLayout mboundView0 = this.mboundView0;
            // Calls the background-colour animation with the highlight and plain message colours,
            // a 5000 ms duration, whether highlighting is needed, the listener, the current
            // highlight state and the highlight drawable.
            common.BindingAdaptersKt.setBackgroundColorAnimation(mboundView0, this.getColorFromResource(mboundView0, R.color.chat_message_highlight),
                    this.getColorFromResource(this.mboundView0, R.color.chat_message_plain), 5000L, messageHighLightNeeded, animatorListener,
                    messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((mDirtyFlags & 0x8DL) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.avatarFrame, paddingBottom);
        }
        if ((mDirtyFlags & 0x89L) != 0L) {
            this.mboundView3.setReactions(reactions);
        }
        if ((mDirtyFlags & 0xC1L) != 0L) {
            common.BindingAdaptersKt.setVisibility(((OtherContestCardMessageBinding) this).senderNameView, Boolean.valueOf(showUserTeamName));
        }
        // Included bindings run after the parent, so a contest card set just above is applied in
        // this same pass.
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any other pending bits with 0x80, which every mask
            // contains, so nothing is skipped.
            this.mDirtyFlags = 128L;
        }
        this.mboundView5.invalidateAll();
        this.mboundView3.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids are the registration slots used in executeBindings and setChatMessage: 0
        // message, 1 highlight, 2 count, 3 reactions.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onFourthFieldChanged(n2);
            }
            case 2: {
                return this.onThirdFieldChanged(n2);
            }
            case 1: {
                return this.onSecondaryFieldChanged(n2);
            }
            case 0: {
                return this.onChatMessageChanged(n2);
            }
        }
    }

    // Asks the message handler to open the profile of the message's sender
    @Override
    public final void onProfileClick(final int callbackId, final View view) {
        // Nothing happens unless the message, its handler and its IMessage are all non-null.
        final ChatMessageVM chatMessage = this.chatMessage;
        final boolean b = chatMessage != null;
        if (b) {
            final IMessageHandler messageHandler = chatMessage.getMessageHandler();
            final boolean b2 = messageHandler != null;
            if (b2) {
                final IMessage iMessage = chatMessage.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }

    public void setChatMessage(final ChatMessageVM chatMessage) {
        // Registering in slot 0 makes later property notifications from the new message reach
        // onChatMessageChanged. It also stops observing the previous one.
        this.updateRegistration(0, chatMessage);
        this.chatMessage = chatMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same variable id that setVariable accepts for chatMessage.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they observe follows this
        // row's lifecycle.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == n) {
            this.setChatMessage((ChatMessageVM)o);
            b2 = b;
        }
        return b2;
    }
}
