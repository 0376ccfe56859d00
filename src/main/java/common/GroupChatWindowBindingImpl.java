package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11Pro.R;

import o.BindingAdapters;
import o.ChatWindowLayoutBinding;
import o.onFitSystemWindows;

/**
 * Binds a GroupChatVM (variable 24) to the group chat window: the window's messages, input bar and
 * leaderboard band get the page's view models, and the notice shows the mute text while the user
 * is muted. Dirty bits: 1 muted flag, 2 mute text, 4 view model, 8 full rebind.
 */
public class GroupChatWindowBindingImpl extends GroupChatWindowBinding {
    private long dirtyFlags = -1;

    public GroupChatWindowBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 2, root.findViewById(R.id.group_chat_description),
                (onFitSystemWindows) DataBindingUtil.bind(root.findViewById(R.id.group_chat_leaderboard), component),
                (ChatWindowLayoutBinding) DataBindingUtil.bind(root.findViewById(R.id.group_chat_messages), component),
                (ChatWindowInputBarBinding) DataBindingUtil.bind(root.findViewById(R.id.group_chat_input_bar), component),
                root.findViewById(R.id.group_chat_reaction_overlay));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        leaderboard.invalidateAll();
        chatWindow.invalidateAll();
        chatInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return leaderboard.hasPendingBindings() || chatWindow.hasPendingBindings() || chatInput.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (24 != variableId) {
            return false;
        }
        setGroupChatVM((GroupChatVM) variable);
        return true;
    }

    @Override
    public void setGroupChatVM(GroupChatVM groupChatVM) {
        this.groupChatVM = groupChatVM;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        leaderboard.setLifecycleOwner(owner);
        chatWindow.setLifecycleOwner(owner);
        chatInput.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        GroupChatVM vm = groupChatVM;
        if ((flags & 12) != 0) {
            chatWindow.setViewModel(vm != null ? vm.getChatWindowVM() : null);
            chatInput.setViewModel(vm != null ? vm.getChatInpurBarVM() : null);
            leaderboard.setViewModel(vm != null ? vm.getGroupLeaderboardVM() : null);
        }
        if ((flags & 15) != 0) {
            ObservableField<Boolean> muted = vm != null ? vm.getShowUserMutedMessage() : null;
            updateRegistration(0, muted);
            ObservableField<CharSequence> muteText = vm != null ? vm.getMuteMessageText() : null;
            updateRegistration(1, muteText);
            Boolean showMuted = muted != null ? muted.get() : null;
            common.BindingAdaptersKt.setVisibility(descriptionText, showMuted);
            ((TextView) descriptionText).setText(muteText != null ? muteText.get() : null);
        }
        executeBindingsOn(leaderboard);
        executeBindingsOn(chatWindow);
        executeBindingsOn(chatInput);
    }
}
