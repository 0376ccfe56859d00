/*
 * Binds a group chat layout to a GroupChatVM handed in through setVariable or setGroupChatVM.
 * Observable fields and sub-models read from that view model are registered under numeric ids, and
 * each change sets one bit in mDirtyFlags. executeBindings takes a snapshot of those bits,
 * re-reads only the values whose masks match, pushes them into the views and five included child
 * bindings, then runs those children's own pending bindings. Bit 18 marks a new view model and bit
 * 19 a full rebind; every mask in executeBindings includes both, so either one refreshes every
 * view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.R;
import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatExitAndBlockUserBinding;
import common.BindingAdaptersKt;

public class GroupChatBinding extends BaseGroupChatBinding {
    /**
     * Describes which tagged views host included layouts, so mapBindings can inflate their child
     * bindings into the right array slots.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * No views are looked up by id; mapBindings relies on tags and on the includes above.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 17 each stand for one registered observable (bit = 1 << id from onFieldChange),
     * bit 18 for a replaced view model and bit 19 for a full rebind; only read and written under
     * the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final GroupChatHeaderBinding toolbarGroupChat;
    @NonNull
    private final LayoutChatExitAndBlockUserBinding exitAndBlockUserLayout;
    @NonNull
    private final FrameLayout cannotSendMessageContainer;
    @NonNull
    private final D11TextView notMemberText;

    static {
        sIncludes = new IncludedLayouts(14);
        // View 0 (the root) hosts two includes stored at slots 10 and 11, view 1 hosts one at slot
        // 9, view 2 one at slot 12 and view 3 one at slot 13; these slot numbers must match the
        // casts in the private constructor.
        sIncludes.setIncludes(0, new String[]{"layout_group_leaderboard", "layout_chat_window"}, new int[]{10, 11}, new int[]{R.layout.layout_group_leaderboard, R.layout.layout_chat_window});
        sIncludes.setIncludes(1, new String[]{"toolbar_group_chat"}, new int[]{9},new int[]{R.layout.toolbar_group_chat});
        sIncludes.setIncludes(2, new String[]{"layout_chat_exit_and_block_user"}, new int[]{12}, new int[]{R.layout.layout_chat_exit_and_block_user});
        sIncludes.setIncludes(3, new String[]{"layout_chat_input_bar"}, new int[]{13}, new int[]{R.layout.layout_chat_input_bar});
        sViewsWithIds = null;
    }

    public GroupChatBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and returns an array of 14 entries, one per
        // tagged view or included binding, indexed as the static include table lays out.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private GroupChatBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 18 is the number of observable slots, matching cases 0 to 17 in onFieldChange; each cast
        // picks the array slot of a tagged view or include, so reordering the layout tags would
        // break these casts.
        super(dataBindingComponent, view, 18, (LinearLayout) objArr[1], (ConstraintLayout) objArr[0], (FrameLayout) objArr[3], (FrameLayout) objArr[2], (GroupLeaderboardBandBinding) objArr[10], (ChatWindowBinding) objArr[11], (ChatInputBarBinding) objArr[13], (ChatReactionOverlayView) objArr[8], (D11TextView) objArr[5], (D11TextView) objArr[6]);
        // Starts with every bit set; invalidateAll at the end of this constructor narrows it to
        // the single full-rebind bit.
        this.mDirtyFlags = -1;
        // The tags served only to let mapBindings locate these views; clearing them leaves each
        // view's tag free once binding is set up.
        this.toolbarContainer.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.inputBarContainer.setTag((Object) null);
        this.exitAndBlockContainer.setTag((Object) null);
        // Each include is registered as a contained child, so its rebind requests are routed
        // through this binding rather than scheduled on their own.
        setContainedBinding(this.leaderboardLayout);
        setContainedBinding(this.chatWindowLayout);
        setContainedBinding(this.chatInputBarLayout);
        this.reactionOverlayView.setTag((Object) null);
        this.toolbarGroupChat = (GroupChatHeaderBinding) objArr[9];
        setContainedBinding(this.toolbarGroupChat);
        this.exitAndBlockUserLayout = (LayoutChatExitAndBlockUserBinding) objArr[12];
        setContainedBinding(this.exitAndBlockUserLayout);
        this.cannotSendMessageContainer = (FrameLayout) objArr[4];
        this.cannotSendMessageContainer.setTag((Object) null);
        this.notMemberText = (D11TextView) objArr[7];
        this.notMemberText.setTag((Object) null);
        this.groupFrozenMessageText.setTag((Object) null);
        this.mutedMessageText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first complete bind; nothing is shown from the view model until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing because bit 19 alone matches every mask in
     * executeBindings (524288 & 0xc0001 is non-zero); the children are invalidated too, so each
     * rebinds fully when executeBindingsOn reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Highest dirty bit: rebind everything
            this.mDirtyFlags = 524288L;
        }
        this.toolbarGroupChat.invalidateAll();
        this.leaderboardLayout.invalidateAll();
        this.chatWindowLayout.invalidateAll();
        this.exitAndBlockUserLayout.invalidateAll();
        this.chatInputBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarGroupChat.hasPendingBindings() || this.leaderboardLayout.hasPendingBindings() || this.chatWindowLayout.hasPendingBindings() || this.exitAndBlockUserLayout.hasPendingBindings() || this.chatInputBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (24 != i) {
            return false;
        }
        setGroupChatVM((GroupChatVM) obj);
        return true;
    }

    /**
     * mVm is written before the dirty bit is set, so the rebind that follows reads the new model;
     * 262144 is bit 18, which every mask in executeBindings includes.
     */
    public void setGroupChatVM(@Nullable GroupChatVM groupChatVM) {
        this.mVm = groupChatVM;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarGroupChat.setLifecycleOwner(lifecycleOwner);
        this.leaderboardLayout.setLifecycleOwner(lifecycleOwner);
        this.chatWindowLayout.setLifecycleOwner(lifecycleOwner);
        this.exitAndBlockUserLayout.setLifecycleOwner(lifecycleOwner);
        this.chatInputBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeChatInputBarVM(i2);
            case 1:
                return onChangeLongPressOption(i2);
            case 2:
                return onChangeChatWindowVM(i2);
            case 3:
                return onChangeShouldShowReaction(i2);
            case 4:
                return onChangeExitOrContinueGroup(i2);
            case 5:
                return onChangeExitAndContinueFlag(i2);
            case 6:
                return onChangeShouldShowExitAndContinueBtn(i2);
            case 7:
                return onChangeLeaderboardEntryPointBandVisibility(i2);
            case 8:
                return onChangeReactionOverlayListener(i2);
            case 9:
                return onChangeCanUserSendMessage(i2);
            case 10:
                return onChangeMuteMessageText(i2);
            case 11:
                return onChangeUserMemberOfGroup(i2);
            case 12:
                return onChangeBaseChatWindowVM(i2);
            case 13:
                return onChangeShowGroupFrozenMessage(i2);
            case 14:
                return onChangeExitOrContinueGroupVM(i2);
            case 15:
                return onChangeShowUserMutedMessage(i2);
            case 16:
                return onChangeGroupLeaderboardVM(i2);
            case 17:
                return onChangeReactions(i2);
            default:
                return false;
        }
    }

    /**
     * Each handler marks its bit only for property id 0, a change of the whole object or list; a
     * notification for any other property id returns false and leaves the flags untouched, so no
     * rebind follows.
     */
    private boolean onChangeChatInputBarVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLongPressOption(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeChatWindowVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShouldShowReaction(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeExitOrContinueGroup(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeExitAndContinueFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeShouldShowExitAndContinueBtn(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLeaderboardEntryPointBandVisibility(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeReactionOverlayListener(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * 512 is 1 << 9; this bit alone re-reads the send permission and updates the input bar and the
     * cannot-send container.
     */
    private boolean onChangeCanUserSendMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeMuteMessageText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeUserMemberOfGroup(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeBaseChatWindowVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeShowGroupFrozenMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeExitOrContinueGroupVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeShowUserMutedMessage(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeGroupLeaderboardVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * 131072 is 1 << 17; with bit 12 it forms the 0xe1000 mask, so a change to the reaction list
     * re-reads only the list.
     */
    private boolean onChangeReactions(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // while views are being updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against a single view model even if it
        // is replaced meanwhile.
        GroupChatVM groupChatVM = this.mVm;
        boolean showReaction;
        BaseChatWindowVM baseChatWindowVM;
        ChatWindowInputBarVM chatInputBarVM;
        int inputBarVisibility;
        Boolean showExitAndContinueBtn;
        ExitOrContinueGroupVM exitOrContinueGroupVM;
        GroupLeaderboardVM groupLeaderboardVM;
        Boolean leaderboardBandVisible;
        ReactionViewPositionData reactionViewPositionData;
        ObservableArrayList<Reaction> reactions;
        boolean cannotSendMessage;
        boolean notMemberOfGroup;
        CharSequence muteMessage;
        Boolean showUserMutedMessage;
        Boolean showGroupFrozenMessage;
        IChatReactionOverlayListener reactionOverlayListener;
        // When none of the bits read below are set, every value keeps its default; each apply mask
        // further down is a subset of this one, so those defaults never reach the views.
        if ((0xefedfL & j) != 0L) {
            // Mask 0xc0001 is bit 0 plus bits 18 and 19; registering under id 0 moves the listener
            // to the current input-bar model, and a null model drops the registration.
            if ((j & 0xc0001L) != 0L) {
                if (groupChatVM != null) {
                    chatInputBarVM = groupChatVM.getChatInpurBarVM();
                } else {
                    chatInputBarVM = null;
                }
                updateRegistration(0, chatInputBarVM);
            } else {
                chatInputBarVM = null;
            }
            // Mask 0xc4054 covers bits 2, 4, 6 and 14; the chat window model is re-read and
            // registered under id 2, and its nested fields are read only when their own bits or
            // its bit are set.
            if ((j & 0xc4054L) != 0L) {
                BaseChatWindowVM chatWindowVM;
                if (groupChatVM != null) {
                    chatWindowVM = groupChatVM.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                updateRegistration(2, chatWindowVM);
                // Bits 2 and 6: the exit-and-continue button flag is re-read when the chat window
                // model or the flag field changes.
                if ((j & 0xc0044L) != 0L) {
                    ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    updateRegistration(6, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        showExitAndContinueBtn = shouldShowExitAndContinueBtn.get();
                    } else {
                        showExitAndContinueBtn = null;
                    }
                } else {
                    showExitAndContinueBtn = null;
                }
                // Both the field holding the exit model (id 14) and the model it currently holds
                // (id 4) are registered, so replacing the value or the value announcing a change
                // both rebind the exit and block layout.
                if ((j & 0xc4014L) != 0L) {
                    ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupVMField;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupVMField = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupVMField = null;
                    }
                    updateRegistration(14, exitOrContinueGroupVMField);
                    if (exitOrContinueGroupVMField != null) {
                        exitOrContinueGroupVM = exitOrContinueGroupVMField.get();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    updateRegistration(4, exitOrContinueGroupVM);
                } else {
                    exitOrContinueGroupVM = null;
                }
            } else {
                exitOrContinueGroupVM = null;
                showExitAndContinueBtn = null;
            }
            long canSendDirty = j & 0xc0200L;
            // safeUnbox turns a missing field or a null value into false, so without a view model
            // the user is treated as unable to send.
            if (canSendDirty != 0L) {
                ObservableField canUserSendMessage;
                if (groupChatVM != null) {
                    canUserSendMessage = groupChatVM.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                updateRegistration(9, canUserSendMessage);
                boolean canSend = ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendDirty != 0L) {
                    // Records the branch taken in bits 21 and 20 of the local snapshot j only;
                    // mDirtyFlags is not touched.
                    j |= canSend ? 2097152L : 1048576L;
                }
                // Worked case: the field holds false, so cannotSendMessage is true and the input
                // bar gets 8 (View.GONE) while the cannot-send container is shown; with true the
                // bar gets 0 (View.VISIBLE) and the container is hidden.
                cannotSendMessage = !canSend;
                if (!canSend) {
                    inputBarVisibility = 8;
                } else {
                    inputBarVisibility = 0;
                }
            } else {
                // Placeholders only: the apply step for these values uses the same 0xc0200 mask,
                // so they are never pushed to the views.
                cannotSendMessage = false;
                inputBarVisibility = 0;
            }
            if ((j & 0xc0080L) != 0L) {
                // The leaderboard model is re-read here but not registered itself; only its
                // band-visibility field (id 7) triggers a rebind on its own, and a new leaderboard
                // model is picked up on a view-model or full rebind.
                if (groupChatVM != null) {
                    groupLeaderboardVM = groupChatVM.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                updateRegistration(7, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardBandVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardBandVisible = null;
                }
            } else {
                groupLeaderboardVM = null;
                leaderboardBandVisible = null;
            }
            if ((j & 0xc0400L) != 0L) {
                ObservableField muteMessageText;
                if (groupChatVM != null) {
                    muteMessageText = groupChatVM.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                updateRegistration(10, muteMessageText);
                if (muteMessageText != null) {
                    muteMessage = (CharSequence) muteMessageText.get();
                } else {
                    muteMessage = null;
                }
            } else {
                muteMessage = null;
            }
            if ((j & 0xc0800L) != 0L) {
                ObservableField userMemberOfGroup;
                if (groupChatVM != null) {
                    userMemberOfGroup = groupChatVM.isUserMemberOfGroup();
                } else {
                    userMemberOfGroup = null;
                }
                updateRegistration(11, userMemberOfGroup);
                // A missing field or null value unboxes to false, so notMemberOfGroup becomes true
                // and the not-member text is shown.
                notMemberOfGroup = !ViewDataBinding.safeUnbox(userMemberOfGroup != null
                        ? (Boolean) userMemberOfGroup.get() : null);
            } else {
                notMemberOfGroup = false;
            }
            // Mask 0xe100a covers bits 1, 3, 12 and 17; the base chat window model is registered
            // under id 12 and its reaction values are read only when needed.
            if ((j & 0xe100aL) != 0L) {
                if (groupChatVM != null) {
                    baseChatWindowVM = groupChatVM.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(12, baseChatWindowVM);
                // Bits 1, 3 and 12: the long-press position and the show flag are always read
                // together because showReactionView needs both at once.
                if ((j & 0xc100aL) != 0L) {
                    ObservableBoolean shouldShowReaction;
                    ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    updateRegistration(1, longPressOption);
                    updateRegistration(3, shouldShowReaction);
                    reactionViewPositionData = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        showReaction = shouldShowReaction.get();
                    } else {
                        showReaction = false;
                    }
                } else {
                    reactionViewPositionData = null;
                    showReaction = false;
                }
                // The overlay listener is re-read only when the base chat window model itself
                // changes or is replaced.
                if ((j & 0xc1000L) != 0L && baseChatWindowVM != null) {
                    reactionOverlayListener = baseChatWindowVM.getReactionOverlayListener();
                } else {
                    reactionOverlayListener = null;
                }
                // Bits 12 and 17: a change to the reaction list re-reads the list without
                // re-reading the long-press position or show flag.
                if ((j & 0xe1000L) != 0L) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(17, reactions);
                } else {
                    reactions = null;
                }
            } else {
                reactionOverlayListener = null;
                baseChatWindowVM = null;
                reactionViewPositionData = null;
                reactions = null;
                showReaction = false;
            }
            if ((j & 0xc2000L) != 0L) {
                ObservableField showGroupFrozenMessageField;
                if (groupChatVM != null) {
                    showGroupFrozenMessageField = groupChatVM.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessageField = null;
                }
                updateRegistration(13, showGroupFrozenMessageField);
                if (showGroupFrozenMessageField != null) {
                    showGroupFrozenMessage = (Boolean) showGroupFrozenMessageField.get();
                } else {
                    showGroupFrozenMessage = null;
                }
            } else {
                showGroupFrozenMessage = null;
            }
            if ((j & 0xc8000L) != 0L) {
                ObservableField showUserMutedMessageField;
                if (groupChatVM != null) {
                    showUserMutedMessageField = groupChatVM.getShowUserMutedMessage();
                } else {
                    showUserMutedMessageField = null;
                }
                updateRegistration(15, showUserMutedMessageField);
                if (showUserMutedMessageField != null) {
                    showUserMutedMessage = (Boolean) showUserMutedMessageField.get();
                } else {
                    showUserMutedMessage = null;
                }
            } else {
                showUserMutedMessage = null;
            }
        } else {
            // Nothing this pass reads is dirty, so all values take the defaults used when no view
            // model is set.
            showReaction = false;
            baseChatWindowVM = null;
            reactionOverlayListener = null;
            chatInputBarVM = null;
            inputBarVisibility = 0;
            showExitAndContinueBtn = null;
            exitOrContinueGroupVM = null;
            groupLeaderboardVM = null;
            leaderboardBandVisible = null;
            showGroupFrozenMessage = null;
            reactionViewPositionData = null;
            reactions = null;
            cannotSendMessage = false;
            notMemberOfGroup = false;
            muteMessage = null;
            showUserMutedMessage = null;
        }
        // Apply phase: each view is updated only when its mask matched, and the masks mirror the
        // ones that guarded the reads above.
        if ((j & 0xc0044L) != 0L) {
            BindingAdaptersKt.setVisibility(this.exitAndBlockContainer, showExitAndContinueBtn);
        }
        if ((j & 0xc0080L) != 0L) {
            BindingAdaptersKt.setVisibility(this.leaderboardLayout.getRoot(), leaderboardBandVisible);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, leaderboardBandVisible);
        }
        // Only a new view model or a full rebind pushes models into the leaderboard and toolbar
        // includes; the toolbar receives the whole GroupChatVM.
        if ((0xc0000L & j) != 0L) {
            this.leaderboardLayout.setViewModel(groupLeaderboardVM);
            this.toolbarGroupChat.setViewModel(groupChatVM);
        }
        if ((j & 0xc1000L) != 0L) {
            // Bit 12 alone covers both calls, since the chat window include and the overlay
            // listener both come from the base chat window model.
            this.chatWindowLayout.setBaseChatWindowVm(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlayView, reactionOverlayListener);
        }
        if ((j & 0xc0200L) != 0L) {
            this.chatInputBarLayout.getRoot().setVisibility(inputBarVisibility);
            BindingAdaptersKt.setVisibility(this.cannotSendMessageContainer, Boolean.valueOf(cannotSendMessage));
        }
        if ((j & 0xc0001L) != 0L) {
            this.chatInputBarLayout.setChatInputbarVm(chatInputBarVM);
        }
        if ((j & 0xe1000L) != 0L) {
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, reactions);
        }
        // Bits 3 and 12: the overlay's visibility follows the show flag, which is false when the
        // base chat window model is absent.
        if ((0xc1008L & j) != 0L) {
            BindingAdaptersKt.setVisibility(this.reactionOverlayView, Boolean.valueOf(showReaction));
        }
        if ((j & 0xc100aL) != 0L) {
            // Runs after the visibility update and receives the position together with the show
            // flag, so the overlay is placed using the same values the visibility step just used.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlayView, reactionViewPositionData, showReaction);
        }
        if ((j & 0xc4014L) != 0L) {
            this.exitAndBlockUserLayout.setViewModel(exitOrContinueGroupVM);
        }
        // Bit 11 alone toggles the not-member text, independent of the send-permission views.
        if ((0xc0800L & j) != 0L) {
            BindingAdaptersKt.setVisibility(this.notMemberText, Boolean.valueOf(notMemberOfGroup));
        }
        if ((0xc2000L & j) != 0L) {
            BindingAdaptersKt.setVisibility(this.groupFrozenMessageText, showGroupFrozenMessage);
        }
        if ((0xc0400L & j) != 0L) {
            TextViewBindingAdapter.setText(this.mutedMessageText, muteMessage);
        }
        if ((j & 0xc8000L) != 0L) {
            BindingAdaptersKt.setVisibility(this.mutedMessageText, showUserMutedMessage);
        }
        // Runs each child's pending bindings now, after the models above were handed to them, so
        // the includes update in the same pass as this binding.
        executeBindingsOn(this.toolbarGroupChat);
        executeBindingsOn(this.leaderboardLayout);
        executeBindingsOn(this.chatWindowLayout);
        executeBindingsOn(this.exitAndBlockUserLayout);
        executeBindingsOn(this.chatInputBarLayout);
    }
}
