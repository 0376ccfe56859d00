/*
 * Records a notification setting change made from the chat window, picking the enabled or disabled
 * analytics call from pushEnabled and describing the helper's current channel.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.ChatAnalytics

internal class MuteEvent(
    private val pushEnabled: Boolean,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() {
        // Both branches send identical fields, so pushEnabled alone decides which event is
        // recorded.
        if (pushEnabled) {
            // Channel fields default to "", -1 or false, but userId stays null rather than -1 when
            // the channel is not one-to-one or the opponent id is not numeric.
            ChatAnalytics.trackChatPushEnabled(
                helper.feature,
                channelType = helper.chatChannel?.channelType ?: "",
                memberCount = helper.chatChannel?.memberCount ?: -1,
                channelUrl = helper.chatChannel?.channelUrl ?: "",
                isAdmin = helper.chatChannel?.isUserOperator ?: false,
                origin = "chat_window",
                userId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        } else {
            ChatAnalytics.trackChatPushDisabled(
                helper.feature,
                channelType = helper.chatChannel?.channelType ?: "",
                memberCount = helper.chatChannel?.memberCount ?: -1,
                channelUrl = helper.chatChannel?.channelUrl ?: "",
                isAdmin = helper.chatChannel?.isUserOperator ?: false,
                origin = "chat_window",
                userId = (helper.chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }
}
