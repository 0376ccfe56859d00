// Stand-in for the Sendbird chat SDK's channel manager and its channel cache (the SDK's engine is
// not rebuilt and its server cannot be had): the channels that the SDK's results name are those
// of the stand-in's in-memory server (SendbirdChat), found by their URL; no other cache is kept.
package com.sendbird.android.internal.channel

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.internal.utils.getStringOrNull

class ChannelManager {
    @get:JvmName("getChannelCacheManager\$sendbird_release")
    val channelCacheManager = ChannelCacheManager()
}

class ChannelCacheManager {
    val channelDataSource = com.sendbird.android.internal.caching.ChannelDataSourceImpl()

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

    /** The server's channels are the cache, so there is nothing more to store. */
    fun upsertChannels(channels: List<BaseChannel>) {
    }

    /** The server's channels hold their messages, so there is nothing more to store or drop. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<com.sendbird.android.message.BaseMessage>) {
    }

    fun deleteMessagesByIds(channelUrl: String, messageIds: List<Long>) {
    }

    /** The server's messages carry no polls, so there is nothing to update. */
    fun updateMessagesWithPolls(channelUrl: String, polls: List<com.sendbird.android.poll.Poll>) {
    }
}
