package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;

import o.ChatWindowLayoutBinding;
import o.onFitSystemWindows;

/**
 * The group chat window's views (fragment_group_chat_window): the group's notice, its leaderboard
 * band, the messages, the input bar and the reactions overlay, bound to a GroupChatVM.
 */
public abstract class GroupChatWindowBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final onFitSystemWindows leaderboard;
    public final ChatWindowLayoutBinding chatWindow;
    public final ChatWindowInputBarBinding chatInput;
    public final View reactionOverlay;

    @Bindable
    protected GroupChatVM groupChatVM;

    protected GroupChatWindowBinding(Object component, View root, int localFieldCount, TextView descriptionText,
                                     onFitSystemWindows leaderboard, ChatWindowLayoutBinding chatWindow,
                                     ChatWindowInputBarBinding chatInput, View reactionOverlay) {
        super(component, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.leaderboard = leaderboard;
        this.chatWindow = chatWindow;
        this.chatInput = chatInput;
        this.reactionOverlay = reactionOverlay;
    }

    public abstract void setGroupChatVM(GroupChatVM groupChatVM);

    public GroupChatVM getGroupChatVM() {
        return groupChatVM;
    }
}
