package com.sendbird.android.internal.network.commands.api.user

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

/**
 * The change logs of the members of the current user's group channels,
 * from a token or from a time (change_ts), as the other change-log requests send them.
 */
internal class GetMemberChangeLogsRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    override val currentUser: User?,
) : GetRequest {
    override val url: String = String.format(
        API.USERS_USERID_MYGROUPCHANNELS_MEMBERS_CHANGELOGS.publicUrl(),
        currentUser?.userId.urlEncodeUtf8()
    )

    override val params: Map<String, String>
        get() = when (tokenOrTimestamp) {
            is Either.Left -> mapOf("token" to tokenOrTimestamp.value)
            is Either.Right -> mapOf("change_ts" to tokenOrTimestamp.value.toString())
        }
}
