/*
 * Delivers a load-next outcome to an optional messages handler. It reads the error and the load
 * result from shared references, which must be filled before invocation.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResultHandler(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        val error = errorRef.get()
        // An error skips the data-set refresh and leaves the load result unread.
        if (error != null) {
            handler?.onResult(null, error)
        } else {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertedSent = loadResult.get().upsertToSentMessages
            // Sent-state updates are logged and notified only when the list is non-empty, and only
            // after the handler has received its messages.
            if (upsertedSent.isNotEmpty()) {
                Logger.d("notify updated (SENT)")
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedSent)
            }
        }
    }
}
