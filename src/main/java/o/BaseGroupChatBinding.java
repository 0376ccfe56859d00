package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;


/**
 * The group chat window's views (fragment_group_chat_window, bound by o.GroupChatBinding): the
 * toolbar's holder, the leaderboard band, the messages, the exit-or-continue band's holder, the
 * input bar's holder, the frozen and mute notices and the reactions overlay, bound to a GroupChatVM
 * (variable 24). Its fields are named as GroupChatBinding reads them. The group chat window fragment reads it as common.GroupChatWindowBinding.
 */
public abstract class BaseGroupChatBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final ConstraintLayout rootLayout;
    public final FrameLayout inputBarContainer;
    public final FrameLayout exitAndBlockContainer;
    public final GroupLeaderboardBandBinding leaderboardLayout;
    public final ChatWindowBinding chatWindowLayout;
    public final ChatInputBarBinding chatInputBarLayout;
    public final ChatReactionOverlayView reactionOverlayView;
    public final D11TextView groupFrozenMessageText;
    public final D11TextView mutedMessageText;

    @Bindable
    protected GroupChatVM mVm;

    protected BaseGroupChatBinding(Object component, View root, int localFieldCount, LinearLayout toolbarContainer,
                                   ConstraintLayout rootLayout, FrameLayout inputBarContainer,
                                   FrameLayout exitAndBlockContainer, GroupLeaderboardBandBinding leaderboardLayout,
                                   ChatWindowBinding chatWindowLayout, ChatInputBarBinding chatInputBarLayout,
                                   ChatReactionOverlayView reactionOverlayView, D11TextView groupFrozenMessageText,
                                   D11TextView mutedMessageText) {
        super(component, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.rootLayout = rootLayout;
        this.inputBarContainer = inputBarContainer;
        this.exitAndBlockContainer = exitAndBlockContainer;
        this.leaderboardLayout = leaderboardLayout;
        this.chatWindowLayout = chatWindowLayout;
        this.chatInputBarLayout = chatInputBarLayout;
        this.reactionOverlayView = reactionOverlayView;
        this.groupFrozenMessageText = groupFrozenMessageText;
        this.mutedMessageText = mutedMessageText;
    }

    public abstract void setGroupChatVM(GroupChatVM groupChatVM);

    public GroupChatVM getGroupChatVM() {
        return mVm;
    }

    /** The mute notice, whose "know more" link the fragment makes tappable. */
    public D11TextView getDescriptionText() {
        return mutedMessageText;
    }

    /** The leaderboard band (layout_group_leaderboard). */
    public GroupLeaderboardBandBinding getLeaderboard() {
        return leaderboardLayout;
    }

    /** The messages (layout_chat_window). */
    public ChatWindowLayoutBinding getChatWindow() {
        return (ChatWindowLayoutBinding) chatWindowLayout;
    }

    /** The input bar (layout_chat_input_bar). */
    public ChatWindowInputBarBinding getChatInput() {
        return (ChatWindowInputBarBinding) chatInputBarLayout;
    }

    public ChatReactionOverlayView getReactionOverlay() {
        return reactionOverlayView;
    }
}
