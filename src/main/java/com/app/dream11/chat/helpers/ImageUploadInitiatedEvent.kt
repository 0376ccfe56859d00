/*
 * Reports that an image upload started, describing the helper's current channel and substituting
 * "", -1 or false for each field when no channel is set.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.ChatAnalytics

internal class ImageUploadInitiatedEvent(
    private val source: String,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {
        // Any casing of ONE_TO_ONE_CHAT_FLOW_STATE is reported as "DM"; every other source passes
        // through unchanged.
        val chatSource = when {
            "ONE_TO_ONE_CHAT_FLOW_STATE".equals(source, ignoreCase = true) -> "DM"
            else -> source
        }

        // The opponent id is sent only for one-to-one channels whose user id is numeric; otherwise
        // it is -1.
        ChatAnalytics.trackImageUploadInitiated(
            helper.feature,
            type = helper.chatChannel?.channelType ?: "",
            memberCount = helper.chatChannel?.memberCount ?: -1,
            channelUrl = helper.chatChannel?.channelUrl ?: "",
            isAdmin = helper.chatChannel?.isUserOperator ?: false,
            userId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L,
            source = chatSource
        )
    }
}
