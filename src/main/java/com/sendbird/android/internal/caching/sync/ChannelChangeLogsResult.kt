/*
 * Turns a channel change-log response into a result and writes it to the channel cache while
 * parsing. Updated entries get the response timestamp, then are stored as group channels. Deleted
 * URLs are removed from the cache. Paging state comes from has_more and next.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?,
) {
    companion object {
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val timestamp = jsonObject.getLongOrNull("ts")
            val updatedJsonObjList = jsonObject.getAsJsonObjectList("updated", emptyList())
            // If "ts" is absent, the entries stay unchanged. If it is present, each entry in the
            // response gets that value, which replaces any "ts" the entry already had.
            timestamp?.let { ts ->
                updatedJsonObjList.forEach { item ->
                    item.addProperty("ts", ts)
                }
            }
            val updatedChannels = channelManager.channelCacheManager.createChannels(
                ChannelType.GROUP,
                updatedJsonObjList,
                isMyChannel = false,
                useTransaction = true
            )
            // Results that are not GroupChannel are dropped, so this list can be shorter than the
            // "updated" array.
            val updatedGroupChannels = updatedChannels.mapNotNull { it as? GroupChannel }

            val deletedChannelUrls = jsonObject.getAsStringList("deleted", emptyList())
            channelManager.channelCacheManager.deleteChannels(
                channelUrls = deletedChannelUrls,
            )
            // A missing has_more reads as false and a missing next gives a null token.
            return ChannelChangeLogsResult(
                updatedChannels = updatedGroupChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = jsonObject.getBooleanOrDefault("has_more", false),
                token = jsonObject.getStringOrNull("next")
            )
        }
    }
}
