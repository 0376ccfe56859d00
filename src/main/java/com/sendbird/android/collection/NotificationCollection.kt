/*
 * Keeps a feed channel's cached message list in step with notification read-status events and
 * tells a handler when messages change. Construction subscribes an internal feed-channel handler
 * under a per-instance id. Status-update and last-read events for this channel go to two update
 * methods, which patch cachedMessages and then call notifyMessagesUpdated. refreshChannelByApi
 * fetches the channel through the request queue and rebuilds it through the channel cache manager.
 * handleCommand calls checkChanges after foreground, network-connected and refresh commands when
 * the web socket is not in use. unregisterEventHandler removes the subscription by the same id.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

/**
 * The APIs in this class provide a way to work with the messages of a [FeedChannel]. Do not create
 * the [NotificationCollection] instance manually.
 */
public class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: (((EventDispatcher) -> Unit) -> Unit),
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    useLocalCache: Boolean,
    statCollector: StatCollector
) : BaseMessageCollection<FeedChannel>(
    context,
    channelManager,
    messageManager,
    withEventDispatcher,
    userId,
    channel,
    params,
    startingPoint,
    useLocalCache,
    statCollector,
    null
) {
    /**
     * The id embeds this instance's identity hash, and unregisterEventHandler passes the same
     * string to remove the subscription that registerEventHandler added.
     */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    init {
        // Subscription starts at construction, so channel events can reach this collection before
        // any handler is set.
        registerEventHandler()
    }

    /**
     * The current channel of this collection.
     */
    public val feedChannel: FeedChannel get() = _channel as FeedChannel

    /**
     * Returns the collection handler.
     * The [NotificationCollectionHandler] instance used to handle event callbacks.
     *
     * Returns null if there is no delegate.
     */
    public var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(handler) {
            // Clearing the handler with null is still allowed after disposal; only a non-null
            // handler is refused, with a warning.
            if (handler != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            _baseChannelMessageCollectionHandler = handler
        }

    override fun registerEventHandler() {
        super.registerEventHandler()
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(
                object : BaseInternalChannelHandler {
                    // Local upsert, cancel, poll-vote ack, feedback and update-ack callbacks do
                    // nothing here; only offset timestamp changes are forwarded.
                    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) = Unit
                    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) = Unit
                    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) = Unit
                    override fun onFeedbackUpdated(message: BaseMessage) = Unit
                    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) = Unit
                    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                        handleMessageOffsetTimestampChanged(channel)
                    }
                }
            ) {
                // New messages are ignored by this subscription.
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = Unit

                override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                    // The URL check drops events that belong to other channels.
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatus(messages)
                    }
                }

                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    if (isCurrentChannel(channel.url)) {
                        // A last-read timestamp marks as READ the leading cached messages created
                        // at or before it.
                        updateAllNotificationMessageStatusBefore(timestamp)
                    }
                }
            })
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        // The id passed here must match the one used in registerEventHandler, or the subscription
        // stays active.
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    internal fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        // takeWhile stops at the first message newer than timestamp, so only the leading run
        // of the cache is examined. With timestamp 100 and createdAt values 50, 90, 100, 120, 70,
        // only 50, 90 and 100 are considered; createdAt equal to timestamp is marked.
        val updatedMessages = cachedMessages.takeWhile { it.createdAt <= timestamp }.mapNotNull { msg ->
            if (msg.notificationMessageStatus != NotificationMessageStatus.READ) {
                // The cached instance is not changed in place. Its clone carries the READ status
                // and replaces the entry through updateAllIfExist. A message whose clone returns
                // null is skipped.
                BaseMessage.clone(msg)?.apply { notificationMessageStatus = NotificationMessageStatus.READ }
            } else null
        }
        // No event is sent when nothing changed, for example when every leading message was
        // already READ.
        if (updatedMessages.isNotEmpty()) {
            cachedMessages.updateAllIfExist(updatedMessages)
            notifyMessagesUpdated(
                source = CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                messages = updatedMessages
            )
        }
    }

    internal fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")
        val updatedMessages = messages.mapNotNull { msg ->
            msg.takeIf { cachedMessages.updateIfExist(it) }
        }
        if (updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(
                source = CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED,
                messages = updatedMessages
            )
        }
    }

    @Throws(SendbirdException::class)
    override fun refreshChannelByApi(): FeedChannel {
        val manager = channelManager
        val type = ChannelType.FEED
        val url = feedChannel.url
        // An empty URL is rejected before any request is queued. The exception is logged and then
        // thrown to the caller.
        if (url.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            throw e
        }
        manager.channelCacheManager.getChannelFromCache(url)
        // Because type is FEED here, this selects GetFeedChannelRequest.
        val request: GetRequest = when (type) {
            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
            ChannelType.FEED -> GetFeedChannelRequest(url, true)
        }
        Logger.dev("fetching channel from api: $url")
        // The queued request's result is read with get(). A Failure rethrows its exception to the
        // caller, which matches the @Throws declaration.
        return when (val response = manager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                // The channel is rebuilt from the response value and cast to FeedChannel, because
                // type is FEED.
                manager.channelCacheManager.createChannel(type, response.value, false, true) as FeedChannel
            }
            is Response.Failure -> throw response.e
        }
    }

    internal fun refresh() {
        // Refreshing is delegated to checkChanges in the base collection.
        checkChanges()
    }

    override fun handleCommand(command: Command) {
        // The base class handles the command first; this class only adds refresh calls.
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> {
                // Each of the three commands triggers refresh only when isUsingWebSocket is false.
                // With the socket in use, nothing more happens here.
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is NetworkConnectedCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            else -> Unit
        }
    }
}
