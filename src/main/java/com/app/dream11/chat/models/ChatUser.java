package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.user.User;

/**
 * Chat user backed by an SDK user. The first name and the profile picture are the decrypted
 * values the caller read from the user's data; the team name is the SDK nickname.
 */
public class ChatUser implements IChatUser {
    private final User user;
    private final String firstName;
    private final String profilePicUrl;
    private final boolean isCurrentUser;

    public ChatUser(User user, String firstName, String profilePicUrl, boolean isCurrentUser) {
        this.user = user;
        this.firstName = firstName;
        this.profilePicUrl = profilePicUrl;
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public String getUserId() {
        return user.getUserId();
    }

    @Override
    public String getTeamName() {
        return user.getNickname();
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public String getEncryptedMetaData() {
        return user.getUserMetaData();
    }

    @Override
    public String getEncryptedProfilePic() {
        return user.getProfileUrl();
    }

    @Override
    public boolean isCurrentUser() {
        return isCurrentUser;
    }
}
