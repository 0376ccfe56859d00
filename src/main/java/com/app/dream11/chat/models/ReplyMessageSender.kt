package com.app.dream11.chat.models

/**
 * The sender of the message a reply quotes, as it is stored in the reply's data.
 */
data class ReplyMessageSender(
    val id: String,
    val nickName: String,
    val metaData: String?,
    val profilePicUrl: String?,
)
