/*
 * Data-binding view model for the current user's own row in a group, holding that user, an admin
 * flag and an optional click handler.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

public final class GroupSelfParticipantVM extends BaseObservable {
    private final GroupSelfParticipantHandler handler;
    private IChatUser chatUser;
    private final ObservableBoolean isUserAdmin;

    /**
     * isUserAdmin starts false and is changed through the returned ObservableBoolean, which
     * notifies its own bindings without a setter here.
     */
    public GroupSelfParticipantVM(GroupSelfParticipantHandler handler) {
        this.handler = handler;
        isUserAdmin = new ObservableBoolean(false);
    }

    public GroupSelfParticipantVM() {
        // The no-argument form leaves getHandler returning null.
        this(null);
    }

    public final GroupSelfParticipantHandler getHandler() {
        return handler;
    }

    public final IChatUser getChatUser() {
        return this.chatUser;
    }

    public final void setChatUser(IChatUser chatUser) {
        this.chatUser = chatUser;
        // notifyChange refreshes every bound property of this object, not only chatUser.
        this.notifyChange();
    }

    public final ObservableBoolean isUserAdmin() {
        return this.isUserAdmin;
    }

    /**
     * The callback receives this view model, so the handler can read chatUser and the admin flag
     * from it.
     */
    public interface GroupSelfParticipantHandler {
        void onSelfParticipantClicked(GroupSelfParticipantVM groupSelfParticipantVM);
    }
}
