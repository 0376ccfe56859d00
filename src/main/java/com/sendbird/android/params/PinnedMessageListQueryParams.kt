package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Describes all of the conditions to retrieve a list of pinned messages from the server.
 *
 * @property channelType Type of target channel.
 * @property channelUrl URL of the target channel.
 * @property limit The maximum number of items to retrieve at a time.
 * @property messagePayloadParams The [MessagePayloadParams] container to set payload information that is included in the messages to retrieve.
 * @property includePollDetails Whether to include details about the poll.
 */
class PinnedMessageListQueryParams(
    var channelType: ChannelType,
    var channelUrl: String
) {
    /**
     * These optional fields stay null until set, and copy carries null through unchanged.
     */
    var limit: Int? = null
    var messagePayloadParams: MessagePayloadParams? = null
    var includePollDetails: Boolean? = null

    fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails,
    ): PinnedMessageListQueryParams {
        // channelType and channelUrl are required by the constructor, so the copy is built from
        // them first and the optional fields are set afterwards.
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // Unlike the other fields, the payload params go through their own copy(). Null stays
            // null.
            it.messagePayloadParams = messagePayloadParams?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
