/*
 * Carries the limit and include-empty options of a feed channel list query, and converts them to
 * and from a JSON object with the keys limit and include_empty.
 */
package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class FeedChannelListQueryParams @JvmOverloads constructor(
    var includeEmpty: Boolean = false,
    var limit: Int = 20
) {
    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams = FeedChannelListQueryParams(includeEmpty, limit)

    /**
     * Writes the same keys that fromJson reads, so a round trip restores both values.
     */
    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("limit", limit)
        addProperty("include_empty", includeEmpty)
    }

    companion object {
        /**
         * Creates [FeedChannelListQueryParams] instance from [JsonObject]
         */
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            val limit: Int = obj.getIntOrDefault("limit", 20)
            // A missing include_empty key gives true and a missing limit gives 20, so {} becomes
            // includeEmpty=true, limit=20.
            val includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            return FeedChannelListQueryParams(includeEmpty, limit)
        }
    }
}
