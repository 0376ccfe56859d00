/*
 * Tracks a tap on the send-message call to action, turning the connection status and the entry
 * flow into analytics labels and filling the rest from the helper's current channel. Section,
 * destination and animation type are always sent empty.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import analytics.ChatAnalytics

internal class MessageCtaClickedEvent(
    private val connectionStatus: MyConnectionStatus?,
    private val flow: String?,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {

        // Each listed status maps to one label, for example BOTH becomes "friends"; null or any
        // other status becomes an empty string.
        val connection = when (connectionStatus) {
            MyConnectionStatus.NOT_CONNECTED -> "none"
            MyConnectionStatus.FOLLOW -> "one_way_follower"
            MyConnectionStatus.FOLLOWING -> "one_way_following"
            MyConnectionStatus.BOTH -> "friends"
            MyConnectionStatus.BLOCKED_BY -> "blocked"
            else -> ""
        }

        // Only "profile" and "startdm" get their own screen label; null or any other flow falls
        // back to "chat_bottom_bar".
        val screen = when (flow) {
            "profile" -> "profile_chat_bottom_bar"
            "startdm" -> "startdm_chat_bottom_bar"
            else -> "chat_bottom_bar"
        }

        // The screen label is sent as both origin and event while the raw flow goes in as source;
        // with no channel, isGroupChannel is null, so userId is -1.
        ChatAnalytics.trackSendMessageCtaClicked(
            helper.feature,
            origin = screen,
            section = "",
            // The opponent is only known for one-to-one channels
            userId = if (helper.chatChannel?.isGroupChannel == false) {
                (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            } else {
                -1L
            },
            memberCount = helper.chatChannel?.memberCount,
            channelUrl = helper.chatChannel?.channelUrl,
            isAdmin = helper.chatChannel?.isUserOperator,
            destination = "",
            source = flow,
            connection = connection,
            event = screen,
            animation_type = "",
            type = helper.chatChannel?.channelType
        )
    }
}
