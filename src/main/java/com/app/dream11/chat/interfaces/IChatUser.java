package com.app.dream11.chat.interfaces;

/**
 * A chat participant as the chat screens show it.
 */
public interface IChatUser {
    String getUserId();

    String getTeamName();

    String getFirstName();

    String getProfilePicUrl();

    /** The picture's address. */
    default String getProfileUrl() {
        return getProfilePicUrl();
    }

    /** The user's id in the app (the chat's user ids are the app's, as text), or null when it is not a number. */
    default Integer getDream11UserId() {
        String userId = getUserId();
        try {
            return userId == null ? null : Integer.valueOf(userId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String getEncryptedMetaData();

    String getEncryptedProfilePic();

    boolean isCurrentUser();
}
