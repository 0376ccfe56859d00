package com.sendbird.android.user

/**
 * A page of the change logs of the members of the user's channels: the
 * changed members, whether more pages follow, the token of the next page and when to ask again.
 */
data class MembersChangeLogsResult(
    val updatedMembers: List<User>,
    val hasMore: Boolean,
    val token: String,
    val nextRequestMs: Long?,
)
