// Stand-in for the Sendbird chat SDK's channel data source (the SDK's engine is not rebuilt and its
// server cannot be had): the channels it holds are those of the stand-in's in-memory server
// (SendbirdChat), by their URL.
package com.sendbird.android.internal.caching

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel

class ChannelDataSourceImpl {
    val channelCache: Map<String, BaseChannel> get() = SendbirdChat.channels
}
