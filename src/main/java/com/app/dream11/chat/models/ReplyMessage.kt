package com.app.dream11.chat.models

/**
 * The quoted message that a reply carries in its data (serialized with Gson, see
 * ChatFeatureContants.serializeReplyMessage).
 */
data class ReplyMessage(
    val version: Int,
    val customType: String?,
    val messageText: String?,
    val messageFilePath: String?,
    val messageId: Long,
    val createdAt: Long,
    val senderReply: ReplyMessageSender,
    val mediaType: String?,
    val gifMediaId: String?,
) {
    /** Set by the chat feature when it reads a reply: whether this app can show its type. */
    var isSupportedReplyMessage: Boolean = true
}
