/*
 * Tracks that a user began reporting a message, classifying the message and pairing it with the
 * helper's channel details, the reporter's admin flag and the sender id.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import analytics.ChannelType
import analytics.ChannelUrl
import analytics.IsAdmin
import analytics.MemberCount
import analytics.MessageReportEvent
import analytics.MessageType
import analytics.OtherUserId
import analytics.SenderId

internal class MessageReportInitiatedEvent(
    private val message: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean
) : () -> Unit {

    override fun invoke() {
        // File messages are "image"; a text message with a link preview is "url" unless its text
        // is null or contains "****", which gives "text"; other text messages are "text" and
        // anything else is empty.
        val messageType = when {
            message is FileMessage -> "image"
            message is TextMessage && message.linkPreview != null ->
                if (message.message?.contains("****") == false) "url" else if (message is TextMessage) "text" else ""
            else -> if (message is TextMessage) "text" else ""
        }

        // Missing channel values become "" or -1 and a non-numeric sender id becomes -1, but a
        // present otherUserId must be numeric because toLong throws otherwise.
        helper.feature.trackEvent(
            MessageReportEvent(
                ChannelUrl(helper.channelUrl ?: ""),
                ChannelType(helper.channelType ?: ""),
                MemberCount(helper.channelMemberCount?.toInt() ?: -1),
                IsAdmin(isCurrentUserAdmin),
                MessageType(messageType),
                OtherUserId(helper.otherUserId?.toLong() ?: -1L),
                SenderId(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
