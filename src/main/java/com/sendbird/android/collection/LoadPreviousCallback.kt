/*
 * Finishes a load of previous messages by reading a shared error and a shared result when it is
 * invoked.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class LoadPreviousCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override operator fun invoke(it: BaseMessageCollection) {
        // The error is read at invocation time, so whatever has been stored by then decides which
        // branch runs.
        val e = errorRef.get()
        val hasError = e != null

        if (!hasError) {
            // The collection is refreshed before the handler receives the loaded messages. After
            // that, any messages in upsertToSentMessages are reported as updated with
            // EVENT_MESSAGE_SENT.
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            with (loadResult.get()) {
                if (upsertToSentMessages.isNotEmpty()) {
                    collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
                }
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
