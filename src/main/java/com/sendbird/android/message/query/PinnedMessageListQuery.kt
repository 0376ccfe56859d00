package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

/**
 * A [PinnedMessageListQuery] is used to load a list of pinned messages in a group channel.
 */
public class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams,
) {
    /**
     * An empty token requests the first page. After each success it holds the server's "next"
     * cursor.
     */
    @Volatile
    private var token = ""
    private var loading = false

    /**
     * The type of the group channel that specified in the query parameter.
     */
    public val channelType: ChannelType = params.channelType

    /**
     * The URL of the group channel that specified in the query parameter.
     */
    public val channelUrl: String = params.channelUrl

    private val payloadParams = params.messagePayloadParams

    /**
     * Returns a copy of the `messagePayloadParams`.
     */
    public val messagePayloadParams: MessagePayloadParams? get() = payloadParams?.copy()

    /**
     * Whether poll details are included in the loaded pinned messages.
     */
    public val includePollDetails: Boolean? = params.includePollDetails

    /**
     * The number of pinned messages to be loaded per call.
     */
    public val limit: Int? = params.limit

    /**
     * Returns whether the current message list query instance is loading data.
     */
    public val isLoading: Boolean get() = synchronized(this) { loading }

    /**
     * Whether there are more pinned messages to load.
     * Becomes `false` once the server returns no token for the next page.
     */
    @Volatile
    public var hasNext = true
        private set

    /**
     * Loads a page of [PinnedMessage].
     * - If [hasNext] is `true`, the message list is loaded from a point.
     * - If [hasNext] is `false`, the [PinnedMessagesHandler.onResult]'s message will be an empty list.
     *
     * @param handler The callback of this operation.
     * @see [PinnedMessagesHandler.onResult]
     */
    public fun next(handler: PinnedMessagesHandler) {
        // The checks and the setting of loading share one lock, so two concurrent calls cannot
        // both start a request.
        synchronized(this) {
            // Open channels are rejected before loading or hasNext are looked at, so this error
            // comes whatever the query state.
            if (channelType == ChannelType.OPEN) {
                handler.runOnThreadOption {
                    it.onResult(
                        null,
                        SendbirdException(
                            "OpenChannel is not supported from PinnedMessageListQuery",
                            800111
                        )
                    )
                }
                return
            } else if (loading) {
                handler.runOnThreadOption {
                    it.onResult(null, SendbirdException("Query in progress.", 800170))
                }
                return
            } else if (!hasNext) {
                handler.runOnThreadOption {
                    it.onResult(emptyList(), null)
                }
                return
            }

            // Set before sending, so any further next() call gets the "Query in progress" error
            // until a response clears it.
            loading = true
            // messagePayloadParams returns a copy, so the request does not share the stored
            // params.
            val request = GetPinnedMessageListRequest(
                channelType,
                channelUrl,
                token,
                limit,
                messagePayloadParams,
                includePollDetails
            )
            context.requestQueue.send(request) {
                when (it) {
                    is Response.Success -> {
                        (it.value as JsonObject).apply {
                            // A missing or empty "next" ends paging. Nothing here sets hasNext
                            // back to true.
                            token = getStringOrDefault("next", "")
                            if (token.isEmpty()) {
                                hasNext = false
                            }

                            val pinnedList = mutableListOf<PinnedMessage>()
                            // An entry without "message" is parsed from an empty object. Entries
                            // for which MessageFactory returns null are dropped, so a page can
                            // hold fewer messages than the response lists.
                            getAsJsonObjectList("pinned_messages", emptyList()).forEach { pinnedMessage ->
                                pinnedMessage.getJsonObjectOrDefault("message", JsonObject())
                                    .run { MessageFactory.createMessage(context, channelManager, this, channelUrl, channelType) }
                                    ?.run { PinnedMessage(this) }
                                    ?.run { pinnedList.add(this) }
                            }

                            // Cleared before the handler runs, so the handler can call next() for
                            // the following page.
                            synchronized(this@PinnedMessageListQuery) { loading = false }
                            handler.runOnThreadOption {
                                it.onResult(pinnedList, null)
                            }
                        }
                    }

                    is Response.Failure -> {
                        // On failure, token and hasNext stay unchanged, so the next call asks for
                        // the same page again.
                        synchronized(this@PinnedMessageListQuery) { loading = false }
                        handler.runOnThreadOption { handler ->
                            handler.onResult(null, it.e)
                        }
                    }
                }
            }
        }
    }
}
