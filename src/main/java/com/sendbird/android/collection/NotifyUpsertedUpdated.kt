/*
 * Reports the captured messages as updated, with the sent-message source. The stored collection
 * receives the notification, not the invocation argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyUpsertedUpdated(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedToSentMessages)
    }
}
