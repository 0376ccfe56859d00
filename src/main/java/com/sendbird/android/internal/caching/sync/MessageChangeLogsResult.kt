/*
 * Turns one message change-log response into updated messages, deleted message ids, a paging flag
 * and token, and the newest timestamp seen. newInstance builds messages through MessageFactory and
 * then scans the deletions. It tracks the largest timestamp across both in a single AtomicLongEx.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonObject

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long,
) {
    internal companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject,
        ): MessageChangeLogsResult {
            // Starts at 0, so a response with no updates and no deletion times yields a
            // latestUpdatedTs of 0.
            val latestUpdatedTs = AtomicLongEx(0L)

            // Entries that MessageFactory cannot turn into a message are dropped. Each kept
            // message raises the maximum with the later of its createdAt and updatedAt; for
            // example, created 100 and updated 250 offers 250.
            val updatedMessages = jsonObject.getAsJsonObjectList("updated", emptyList())
                .mapNotNull { messageJsonObject ->
                    MessageFactory.createMessage(
                        context, channelManager,
                        messageJsonObject, channel.url, channel.channelType,
                    )
                }.onEach { message ->
                    latestUpdatedTs.setIfBigger(maxOf(message.createdAt, message.updatedAt))
                }

            val deletedMessageJsonObjectList = jsonObject.getAsJsonObjectList("deleted", emptyList())
            // Deletions feed the maximum only through deleted_at. Entries without that field are
            // skipped here but can still contribute their id below.
            deletedMessageJsonObjectList.forEach { deletedMessageJsonObject ->
                deletedMessageJsonObject.getLongOrNull("deleted_at")?.let {
                    latestUpdatedTs.setIfBigger(it)
                }
            }
            // Entries lacking message_id are dropped, so this list can be shorter than the deleted
            // list.
            val deletedMessageIds = deletedMessageJsonObjectList.mapNotNull { deletedMessageJsonObject ->
                deletedMessageJsonObject.getLongOrNull("message_id")
            }

            // Missing paging fields fall back to no further pages and an empty token.
            val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
            val token = jsonObject.getStringOrDefault("next", "")

            return MessageChangeLogsResult(
                updatedMessages,
                deletedMessageIds,
                hasMore,
                token,
                latestUpdatedTs.get(),
            )
        }
    }
}
