package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * Contains params needed to retrieve a single [PollOption].
 *
 * @property pollId The ID of the [Poll] that contains the [PollOption] to retrieve.
 * @property pollOptionId The ID of the [PollOption] to retrieve.
 * @property channelType The [ChannelType] of the channel to which the message with [Poll] belongs.
 * @property channelUrl The URL of the channel to which the message with [Poll] belongs.
 */
data class PollOptionRetrievalParams(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    val channelUrl: String
)
