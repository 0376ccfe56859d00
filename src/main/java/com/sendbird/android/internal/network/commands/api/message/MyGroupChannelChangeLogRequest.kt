package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.user.User

/**
 * The change logs of the current user's group channels, from a
 * token or from a time (change_ts), with the same flags as the feed channels' request
 * (MyFeedChannelChangeLogRequest) but for the feed flag; sent through the given client.
 */
internal class MyGroupChannelChangeLogRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    override val currentUser: User?,
    override val okHttpType: OkHttpType,
) : GetRequest {
    /** Whether the sync that sends it counts as a paid call; the sync sets it on each request. */
    @set:JvmName("setPaidCall\$sendbird_release")
    var isPaidCall: Boolean = false

    override val url: String = String.format(
        API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
        currentUser?.userId.urlEncodeUtf8()
    )

    override val params: Map<String, String>
        get() = when (tokenOrTimestamp) {
            is Either.Left -> mapOf("token" to tokenOrTimestamp.value)
            is Either.Right -> mapOf("change_ts" to tokenOrTimestamp.value.toString())
        } + mapOf(
            "show_member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "show_empty" to changeLogsParams.includeEmpty.toString(),
        )
}
