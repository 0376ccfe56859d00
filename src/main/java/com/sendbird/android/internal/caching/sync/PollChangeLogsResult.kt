/*
 * Holds one page of poll change logs: updated polls, deleted poll ids, the token for the next page
 * and whether more pages exist. The secondary constructor parses a response. Missing lists become
 * empty, but a missing next or has_more throws.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean,
) {
    constructor(
        context: SendbirdContext,
        response: JsonObject,
    ) : this(
        response
            .getAsJsonObjectList("updated", emptyList())
            .map { obj -> Poll.newInstance(context, obj) },
        response.getAsLongList("deleted", emptyList()),
        response.getStringOrThrow("next"),
        response.getBooleanOrThrow("has_more"),
    )

    /**
     * The newest updatedAt among the updated polls, or 0 when there are none; only toString reads
     * it.
     */
    private val latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String =
        "PollChangeLogsResult{" +
            "updatedPolls=$updatedPolls" +
            ", deletedPollIds=$deletedPollIds" +
            ", token='$token'" +
            ", hasMore=$hasMore" +
            ", latestUpdatedTs=$latestUpdatedTs" +
            "}"
}
