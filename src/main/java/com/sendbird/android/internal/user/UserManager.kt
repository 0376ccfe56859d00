/*
 * Fetches group-channel member change logs from the server, applies them to cached channels, and
 * hands the parsed result to a caller's handler. getMembersChangeLogs checks the input and queues
 * a GetMemberChangeLogsRequest. On success, handleMembersChangeLogsResult parses the response,
 * updates members on cached group channels and upserts those channels through the channel cache
 * manager. The handler gets the result only after the cache has been changed. Failures and invalid
 * input reach the handler as an exception with a null result.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrNull
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {

    fun getMembersChangeLogs(
        tokenOrTimestamp: Either<String, Long>,
        handler: MembersChangeLogsHandler?
    ) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")
        // Only a timestamp (Right) is checked. A negative one fails at once with no request sent,
        // while a token (Left) is passed through unchecked.
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0L) {
            handler?.onResult(
                null,
                SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.")
                    .also { Logger.w(it.message) }
            )
            return
        }

        // The current user is read once, when the call is made, and is bound into the request.
        val currentUser = context.currentUser
        context.requestQueue.send(GetMemberChangeLogsRequest(tokenOrTimestamp, currentUser)) { response ->
            when (response) {
                is Response.Success -> {
                    val result = response.value.handleMembersChangeLogsResult()
                    handler?.onResult(result, null)
                }

                is Response.Failure -> {
                    handler?.onResult(null, response.e)
                }
            }
        }
    }

    /**
     * Missing fields fall back to defaults: has_more becomes false, next becomes an empty string
     * and next_request_ms becomes null.
     */
    private fun JsonObject.handleMembersChangeLogsResult(): MembersChangeLogsResult {
        val channelDataSource =
            (channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl)

        val nextRequestMs = getLongOrNull("next_request_ms")
        val hasMore = getBooleanOrDefault("has_more", false)
        val token = getStringOrDefault("next", "")
        val changedChannels = getJsonArrayOrDefault("changed_channel_members", JsonArray())
        // Array entries that are not JSON objects are dropped silently.
        val changedMembers = changedChannels.mapNotNull { it.toJsonObjectOrNull() }
        val changedMemberList = mutableListOf<User>()
        val changedChannelList = mutableListOf<GroupChannel>()
        changedMembers.forEach { item ->
            item.getAsJsonObjectListOrNull("changed_members")?.let { jsonObjects ->
                val members = jsonObjects.map { User(context, it) }
                changedMemberList += members
                // Members are already counted in the result before a missing URL, uncached channel
                // or non-group channel skips the cache update. For example, entries with 3 and 2
                // members, the second for an uncached channel, return 5 users but upsert 1
                // channel.
                val channelUrl = item.getStringOrNull("channel_url") ?: return@forEach
                val channel = channelDataSource.channelCache[channelUrl]
                if (channel !is GroupChannel) return@forEach
                channel.updateMembers(members)
                changedChannelList += channel
            }
        }

        // All updated channels are upserted together in one call, after every entry has been
        // processed.
        channelManager.channelCacheManager.upsertChannels(changedChannelList)
        return MembersChangeLogsResult(
            changedMemberList.toList(),
            hasMore,
            token,
            nextRequestMs
        )
    }
}
