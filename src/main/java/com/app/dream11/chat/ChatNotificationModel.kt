@file:JvmName("ChatNotificationModels")

package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import org.json.JSONObject
import java.io.Serializable

/**
 * A chat message as a notification shows it: the chat it belongs to, the message and when it came.
 * A group's notification is titled with the group and names the sender; a direct chat's is titled
 * with the sender.
 */
data class ChatNotificationModel(
    val chatChannelInfo: ChatChannelInfo,
    val chatMessageInfo: ChatMessageInfo
) : Serializable {
    val timestamp: Long = System.currentTimeMillis()

    val chatId: String get() = chatChannelInfo.id ?: ""

    private val isDirectChat: Boolean
        get() = chatChannelInfo.customType.isNullOrEmpty() || chatChannelInfo.customType == "DM"

    private val senderName: String get() = chatMessageInfo.messageSender?.teamName ?: ""

    val chatNotificationTitle: String
        get() = if (isDirectChat) senderName else chatChannelInfo.name ?: ""

    /** The message's text (HTML): in a group, after the sender's name in bold. */
    val finalMessageText: String
        get() {
            val text = chatMessageInfo.messageTextWithIcons ?: ""
            return if (isDirectChat || senderName.isEmpty()) text else "<b>$senderName</b>: $text"
        }

    val chatNotificationPicUrl: String
        get() = (if (isDirectChat) chatMessageInfo.messageSender?.profilePic else chatChannelInfo.coverUrl) ?: ""

    /** A notification needs its chat and some text to show. */
    fun isNotificationDisplayable(): Boolean =
        chatId.isNotBlank() && !chatMessageInfo.messageTextWithIcons.isNullOrBlank()

    companion object {
        private const val serialVersionUID = 48745371981624L
    }
}

/** The notification of a chat push's payload. */
fun mapToChatNotificationModel(jsonObject: JSONObject): ChatNotificationModel =
    ChatNotificationModelKt.mapToChatNotificationModel(jsonObject)

/** The notification of a message that arrived in this chat. */
fun IChatChannel.mapToChatNotificationModel(message: IMessage): ChatNotificationModel =
    ChatNotificationModelKt.mapToChatNotificationModel(this, message)
