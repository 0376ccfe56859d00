/*
 * Sends a message-report analytics event when run as a no-argument function. invoke first sorts
 * the message into a type, then builds the event from several values: the captured reason, the
 * channel url and type from chatEventHelper, the admin flag, that type, the fixed action "report"
 * and the sender id. It hands the event to chatEventHelper.feature.trackEvent, and nothing is kept
 * between calls.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.Selection as ActionProperty
import app.ChannelCustomType as ChannelTypeProperty
import o.ChannelUrlString as ChannelUrlProperty
import app.AdminFlag as IsAdminProperty
import shared.MessageType as MessageTypeProperty
import o.ReportCategory
import o.CurveFit as ReportMessageEvent
import o.`ConstraintReference$IncorrectConstraintException` as SenderIdProperty
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChatEventHelperTrackMessageReportedEvent1(
    private val message: IMessage,
    private val chatEventHelper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // FileMessage is checked first, so it always gives "image". A TextMessage with a link
        // preview gives "url" unless its text is null or masked, and then it falls back to "text".
        // Any other IMessage gives "". For example, a previewed TextMessage with the text "see
        // ****" yields "text".
        val messageType: String = if (message is FileMessage) {
            "image"
        } else if (message is TextMessage && message.linkPreview != null) {
            val text = message.message
            // a link preview only counts as "url" when the text holds no "****"
            if (text != null && !text.contains("****")) {
                "url"
            } else if (message is TextMessage) {
                "text"
            } else {
                ""
            }
        } else if (message is TextMessage) {
            "text"
        } else {
            ""
        }
        // A null channel url or type is sent as "". senderId goes through toLongOrNull, so "42"
        // becomes 42, while null or a non-numeric id such as "abc" becomes -1.
        chatEventHelper.feature.trackEvent(
            ReportMessageEvent(
                ReportCategory(reason),
                ChannelUrlProperty(chatEventHelper.channelUrl ?: ""),
                ChannelTypeProperty(chatEventHelper.channelType ?: ""),
                IsAdminProperty(isCurrentUserAdmin),
                MessageTypeProperty(messageType),
                ActionProperty("report"),
                SenderIdProperty(message.senderId?.toLongOrNull() ?: -1L)
            )
        )
    }
}
