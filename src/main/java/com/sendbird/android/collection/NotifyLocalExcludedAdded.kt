/*
 * Reports the captured local-excluded messages as added, with the message-fill source. The stored
 * collection is notified, not the invocation argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyLocalExcludedAdded(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, localExcludedMessages)
    }
}
