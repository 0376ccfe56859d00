/*
 * Sends a report-category-selected analytics event when run as a no-argument function. invoke
 * derives a message type and reads the channel url and type through chatEventHelper.chatChannel.
 * It then builds the event from the reason, those channel values, the type and the sender id as
 * text, and hands it to feature.trackEvent.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.doubleQuickSort as ChannelTypeProperty
import o.ChannelUrlString as ChannelUrlProperty
import o.alpha as MessageTypeProperty
import o.ReportCategory
import o.KeyCycleOscillator as ReportCategorySelectedEvent
import o.Fixed as SenderIdTextProperty
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChatEventHelperTrackReportCategorySelectedEvent1(
    private val message: IMessage,
    private val chatEventHelper: ChatEventHelper,
    private val reason: String
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // This uses the same rules as the message-reported helper: file means "image", a previewed
        // unmasked text means "url", other text means "text", and anything else means "". A null
        // text with a preview also counts as "text".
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
        // If chatChannel is null, or either of its fields is null, the url or type is sent as "".
        // The sender id stays a raw string here, "" when null, so a non-numeric id is not turned
        // into -1.
        chatEventHelper.feature.trackEvent(
            ReportCategorySelectedEvent(
                ReportCategory(reason),
                ChannelUrlProperty(chatEventHelper.chatChannel?.channelUrl ?: ""),
                ChannelTypeProperty(chatEventHelper.chatChannel?.channelType ?: ""),
                MessageTypeProperty(messageType),
                SenderIdTextProperty(message.senderId ?: "")
            )
        )
    }
}
