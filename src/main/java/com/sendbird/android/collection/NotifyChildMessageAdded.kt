/*
 * Reports one child message as added, wrapped in a single-item list, with the local
 * pending-created source on the stored collection.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyChildMessageAdded(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage,
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
    }
}
