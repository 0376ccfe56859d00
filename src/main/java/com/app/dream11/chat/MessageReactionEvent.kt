/*
 * Tags a Sendbird reaction event with the URL of its channel.
 */
package com.app.dream11.chat

import com.sendbird.android.message.ReactionEvent

data class MessageReactionEvent(
    val channelUrl: String,
    val reactionEvent: ReactionEvent)
