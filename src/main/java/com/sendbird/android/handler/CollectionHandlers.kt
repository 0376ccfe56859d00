// The Sendbird SDK's collection and result callbacks that collection/ calls.
package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

/** What every message collection's handler is told, whatever its channel kind. */
interface BaseMessageCollectionHandler {
    fun onHugeGapDetected()
}

/** The handler of a collection of a feed channel's notifications. */
interface NotificationCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)
    fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
}

/** Told that a call finished: the error, or null on success. */
fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}

/** Told which failed messages were removed (by request id), or why not. */
fun interface RemoveFailedMessagesHandler {
    fun onResult(requestIds: List<String>?, e: SendbirdException?)
}

/** Told of a page of messages, or of the error that stopped it. */
fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

/** Told of a page of feed channels, or of the error that stopped it. */
fun interface FeedChannelsCallbackHandler {
    fun onResult(channels: List<FeedChannel>?, e: SendbirdException?)
}
