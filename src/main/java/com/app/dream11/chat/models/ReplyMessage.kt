package com.app.dream11.chat.models

import com.app.dream11.chat.ChatFeatureContants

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
    /** A reply written by a newer serialization than this app reads is shown as unsupported. */
    fun isSupportedReplyMessage(): Boolean =
        version <= ChatFeatureContants.REPLY_MESSSAGE_SERIALIZATION_VERSION
}
