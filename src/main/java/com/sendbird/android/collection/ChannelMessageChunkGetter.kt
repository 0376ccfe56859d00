/*
 * Stateless function object that returns a group channel's message chunk, typed as nullable.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object ChannelMessageChunkGetter : (GroupChannel) -> MessageChunk? {

    override fun invoke(it: GroupChannel): MessageChunk? {
        return it.messageChunk
    }
}
