package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

/**
 * What the chat channels need from the chat feature (SendbirdChatFeature): the app's models for
 * the SDK's messages and users, errors, drafts, encryption, and the channel notifications.
 */
interface ISendbirdDataExtractor {
    fun getMessage(message: BaseMessage?): IMessage?

    fun getUserInfo(chatUser: User): IChatUser

    fun getGroupUser(member: Member): IGroupUser

    fun mapErrorFromSendbird(throwable: Throwable): ErrorModel

    fun onMessageSent(groupChannel: BaseChannel)

    fun onMessageRead(groupChannel: BaseChannel)

    fun onGroupMuteStatusChanged(groupChannel: BaseChannel)

    fun getStringFromStorage(key: String): String?

    fun setStringToStorage(key: String, value: String)

    fun getEncryptedData(plainText: String): String?
}
