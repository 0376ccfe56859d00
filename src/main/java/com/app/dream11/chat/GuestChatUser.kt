package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

/**
 * The chat user when no signed-in chat user is known.
 */
class GuestChatUser : IChatUser {
    override fun getUserId(): String = ""
    override fun getTeamName(): String = ""
    override fun getFirstName(): String? = null
    override fun getProfilePicUrl(): String? = null
    override fun getEncryptedMetaData(): String? = null
    override fun getEncryptedProfilePic(): String? = null
    override fun isCurrentUser(): Boolean = false
}
