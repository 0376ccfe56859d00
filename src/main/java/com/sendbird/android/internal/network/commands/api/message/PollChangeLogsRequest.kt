package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8

/**
 * The change logs of a channel's polls: from a token, or from a
 * time as change_ts, as the other change-log requests send them.
 */
internal class PollChangeLogsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: Either<String, Long>,
) : GetRequest {
    override val url: String = String.format(
        (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS else API.GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS).publicUrl(),
        channelUrl.urlEncodeUtf8()
    )

    override val params: Map<String, String>
        get() = when (tokenOrTimestamp) {
            is Either.Left -> mapOf("token" to tokenOrTimestamp.value)
            is Either.Right -> mapOf("change_ts" to tokenOrTimestamp.value.toString())
        }
}
