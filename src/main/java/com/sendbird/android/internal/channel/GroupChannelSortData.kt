/*
 * Captures a GroupChannel's creation time, last message, name and URL as an immutable value, built
 * by from and printed by toString with the last message in summarized form.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    companion object {
        fun from(groupChannel: GroupChannel) = GroupChannelSortData(
            groupChannel.createdAt,
            groupChannel.lastMessage,
            groupChannel.name,
            groupChannel.url
        )
    }

    override fun toString(): String {
        return buildString {
            append("GroupChannelSortData(")
            append("createdAt=")
            append(createdAt)
            append(", lastMessage=")
            // A null last message prints as null; otherwise summarizedToString keeps the full
            // message out of the output.
            append(lastMessage?.summarizedToString())
            append(", name='")
            append(name)
            append("', url='")
            append(url)
            append("')")
        }
    }
}
