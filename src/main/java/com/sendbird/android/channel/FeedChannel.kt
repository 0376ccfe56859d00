// The Sendbird SDK's feed channel: a channel of notifications that stands on a group channel of the same URL.
package com.sendbird.android.channel

import com.sendbird.android.message.BaseMessage

class FeedChannel internal constructor(
    @get:JvmName("getGroupChannel\$sendbird_release")
    internal val groupChannel: GroupChannel,
) : BaseChannel(groupChannel.url) {
    override val channelType: ChannelType get() = ChannelType.FEED

    val lastMessage: BaseMessage? get() = groupChannel.lastMessage
}
