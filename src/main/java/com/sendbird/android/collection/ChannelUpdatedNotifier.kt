/*
 * Passes a channel update to one collection handler, choosing the context and callback by handler
 * type. The call happens only when the channel type matches the handler: GroupChannel for message
 * handlers, FeedChannel for notification handlers.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelUpdatedNotifier(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail
) : (BaseMessageCollectionHandler) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler) {
        // A mismatched channel type, or any other handler type, makes this call do nothing.
        if (it is MessageCollectionHandler) {
            if (channel is GroupChannel) {
                it.onChannelUpdated(GroupChannelContext(collectionEventSource, eventDetail), channel)
            }
        } else if (it is NotificationCollectionHandler) {
            if (channel is FeedChannel) {
                it.onChannelUpdated(FeedChannelContext(collectionEventSource, eventDetail), channel)
            }
        }
    }
}
