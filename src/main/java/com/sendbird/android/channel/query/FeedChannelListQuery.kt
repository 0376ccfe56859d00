/*
 * Pages through feed channels from the server, one page per call, keeping a cursor between calls.
 * next() checks and sets a busy flag under this object's monitor, then runs nextBlocking() on a
 * new thread and reports the page or error through the handler. nextBlocking() sends one list
 * request with the current token, limit and includeEmpty, stores the returned cursor and builds
 * channels through the channel cache manager. toJson() and copy() carry the cursor and hasNext
 * state along with the params. belongsTo() tests a channel against the empty-channel filter.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.concurrent.thread

class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams
) {
    /**
     * Read and written only inside synchronized blocks on this query, so a second next() sees a
     * request already in flight.
     */
    private var loading = false
    @Volatile
    internal var token: String = ""
    @Volatile
    var hasNext: Boolean = true
        internal set

    val limit = params.limit
    val includeEmpty = params.includeEmpty

    val isLoading: Boolean
        get() = synchronized(this@FeedChannelListQuery) { loading }

    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("token", token)
        addProperty("has_next", hasNext)
        add("params", params.toJson())
    }

    /**
     * The copy gets copied params plus the current cursor and hasNext, so it resumes at the same
     * page.
     */
    internal fun copy(
        params: FeedChannelListQueryParams = this.params
    ) = FeedChannelListQuery(context, channelManager, params.copy()).apply {
        token = this@FeedChannelListQuery.token
        hasNext = this@FeedChannelListQuery.hasNext
    }

    fun next(
        handler: FeedChannelsCallbackHandler
    ) {
        synchronized(this@FeedChannelListQuery) {
            if (loading) {
                handler.runOnThreadOption {
                    val exception = SendbirdQueryInProgressException()
                    Logger.w(exception.message)
                    it.onResult(null, exception)
                }
                return
            }

            // Once the last page has been read, callers get an empty list with no error and no
            // request is sent.
            if (!hasNext) {
                handler.runOnThreadOption { it.onResult(emptyList(), null) }
                return
            }

            // Set before the worker thread starts, still inside the lock, so an overlapping call
            // is rejected with the in-progress error.
            loading = true

            // Fetch the next page off the calling thread.
            thread {
                val channels = try {
                    // The flag is cleared before the handler runs, so the handler can call next()
                    // again straight away.
                    nextBlocking().also { synchronized(this@FeedChannelListQuery) { loading = false } }
                } catch (e: SendbirdException) {
                    synchronized(this@FeedChannelListQuery) { loading = false }
                    handler.runOnThreadOption { it.onResult(null, e) }
                    return@thread
                }
                handler.runOnThreadOption { it.onResult(channels, null) }
            }
        }
    }

    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")
        val request = GetFeedChannelListRequest(token, limit, includeEmpty, context.currentUser)
        return when (val response = context.requestQueue.send(request).get()) {
            is Response.Success -> response.value.run {
                // An empty or missing "next" ends paging; the empty value is still stored as the
                // token.
                getStringOrDefault("next", "").also {
                    if (it.isEmpty()) hasNext = false
                }.also { token = it }

                val lastCreatedAt = getLongOrNull("ts")

                // Each channel object gets the response's "ts" value before the channels are
                // built.
                createChannelsFromJson(getAsJsonObjectList("channels", emptyList()).onEach {
                    it.addIfNonNull("ts", lastCreatedAt)
                }).filterIsInstance<FeedChannel>()
            }
            is Response.Failure -> throw response.e
        }
    }

    fun belongsTo(channel: FeedChannel): Boolean {
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }

    private fun createChannelsFromJson(
        channels: List<JsonObject>
    ) = channelManager.channelCacheManager.createChannels(
        ChannelType.FEED, channels, false, true
    )
}
