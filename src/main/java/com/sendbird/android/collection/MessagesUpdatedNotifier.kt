/*
 * Reports updated messages to one collection handler when the channel type suits it: GroupChannel
 * with message handlers, FeedChannel with notification handlers. Any other combination is ignored.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesUpdatedNotifier(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseMessageCollectionHandler) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler) {
        if (it is MessageCollectionHandler) {
            if (channel is GroupChannel) {
                // The sending status of messages[0] is used for the whole batch, so this path
                // needs at least one message or indexing throws.
                it.onMessagesUpdated(MessageContext(collectionEventSource, messages[0].sendingStatus), channel, messages)
            }
        } else if (it is NotificationCollectionHandler) {
            if (channel is FeedChannel) {
                // Only the event source goes into the notification context, and the list is not
                // indexed here.
                it.onMessagesUpdated(NotificationContext(collectionEventSource), channel, messages)
            }
        }
    }
}
