// Stand-in for the Sendbird chat SDK's channel manager and its channel cache (the SDK's engine is
// not rebuilt and its server cannot be had): the channels that the copy's results name are those
// of the stand-in's in-memory server (SendbirdChat), found by their URL; no other cache is kept.
package com.sendbird.android.internal.channel

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.internal.utils.getStringOrNull

class ChannelManager {
    val channelCacheManager = ChannelCacheManager()
}

class ChannelCacheManager {
    /** The server's channels that the objects name by "channel_url" (a feed channel stands on its group). */
    fun createChannels(
        type: ChannelType,
        channelObjects: List<JsonObject>,
        isMyChannel: Boolean,
        useTransaction: Boolean,
    ): List<BaseChannel> = channelObjects
        .mapNotNull { obj -> obj.getStringOrNull("channel_url")?.let { SendbirdChat.channels[it] } }
        .map { if (type == ChannelType.FEED) FeedChannel(it) else it }

    /** No cache is kept besides the server, so there is nothing to drop. */
    fun deleteChannels(channelUrls: List<String>) {
    }
}
