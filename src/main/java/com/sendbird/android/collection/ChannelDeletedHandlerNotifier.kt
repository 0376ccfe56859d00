/*
 * Tells one collection handler that a channel was deleted, passing channelUrl with a context built
 * from the stored source and detail. Message handlers get a GroupChannelContext and notification
 * handlers get a FeedChannelContext. Any other handler is skipped.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelDeletedHandlerNotifier(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String
) : (BaseMessageCollectionHandler) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler) {
        if (it is MessageCollectionHandler) {
            it.onChannelDeleted(GroupChannelContext(collectionEventSource, eventDetail), channelUrl)
        } else if (it is NotificationCollectionHandler) {
            it.onChannelDeleted(FeedChannelContext(collectionEventSource, eventDetail), channelUrl)
        }
    }
}
