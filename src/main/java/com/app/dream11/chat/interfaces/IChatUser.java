package com.app.dream11.chat.interfaces;

/**
 * A chat participant as the chat screens show it.
 */
public interface IChatUser {
    String getUserId();

    String getTeamName();

    String getFirstName();

    String getProfilePicUrl();

    /** The picture's address under the name the chat window reads it by. */
    default String getProfileUrl() {
        return getProfilePicUrl();
    }

    String getEncryptedMetaData();

    String getEncryptedProfilePic();

    boolean isCurrentUser();
}
