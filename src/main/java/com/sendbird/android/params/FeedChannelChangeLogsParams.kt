/*
 * Holds the include-empty flag for feed channel change logs, taken from a FeedChannelListQuery by
 * from.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

internal data class FeedChannelChangeLogsParams(
    var includeEmpty: Boolean = true
){
    /**
     * The data class holds only a Boolean, so the clone shares no mutable state with the original.
     */
    fun clone(): FeedChannelChangeLogsParams = copy()

    companion object {
        @JvmStatic
        fun from(query:FeedChannelListQuery) =
            FeedChannelChangeLogsParams(
                includeEmpty = query.includeEmpty
            )
    }
}
