/*
 * Builds the GET request for one channel's message change logs: the URL is set once at
 * construction, and the query map is rebuilt on each read of params.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.common.MessagePayloadFilter

/**
 * The change logs of a channel's messages: from a token or a
 * time (change_ts), with the payload's options and the replies asked for.
 */
internal class MessageChangeLogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: Either<String, Long>,
    private val messagePayloadFilter: MessagePayloadFilter,
    private val replyType: ReplyType,
    override val okHttpType: OkHttpType,
) : GetRequest {
    /**
     * An open channel fills /v3/open_channels/%s/messages/changelogs and any other channel fills
     * the group-channel path, because publicUrl picks the /v3 root rather than /v3/sdk.
     */
    override val url: String = String.format(
        (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS else API.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS).publicUrl(),
        channelUrl.urlEncodeUtf8()
    )

    /**
     * Only one of token and change_ts is sent, chosen by the Either side, and the three flags are
     * always added: Right(1700) yields change_ts=1700 plus include_meta_array, include_reactions
     * and include_reply_type.
     */
    override val params: Map<String, String>
        get() = when (tokenOrTimestamp) {
            is Either.Left -> mapOf("token" to tokenOrTimestamp.value)
            is Either.Right -> mapOf("change_ts" to tokenOrTimestamp.value.toString())
        } + mapOf(
            "include_meta_array" to messagePayloadFilter.includeMetaArray.toString(),
            "include_reactions" to messagePayloadFilter.includeReactions.toString(),
            "include_reply_type" to replyType.value,
        )
}
