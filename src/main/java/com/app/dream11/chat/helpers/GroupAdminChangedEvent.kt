/*
 * Tracks a group admin change for the helper's current channel, sending an empty channel URL when
 * there is no channel.
 */
package com.app.dream11.chat.helpers

import app.ChannelUrl
import o.GroupAdminChangedAttributes
import app.TargetUserId as OtherUserId
import app.Selection

internal class GroupAdminChangedEvent(
    private val otherUserId: String,
    private val helper: ChatEventHelper,
    private val selection: String
) : () -> Unit {

    override fun invoke() {
        // otherUserId must parse as a Long or toLong throws; the round trip normalises it, so
        // "007" is sent as "7".
        helper.feature.trackEvent(
            GroupAdminChangedAttributes(
                ChannelUrl(helper.chatChannel?.channelUrl ?: ""),
                OtherUserId(otherUserId.toLong().toString()),
                Selection(selection),
                null
            )
        )
    }
}
