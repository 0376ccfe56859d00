/*
 * Delivers an API load's outcome to an optional init handler. It reads the error and the load
 * result from shared references, which must be set before invocation.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class ApiResultHandler(
    private val apiError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        val error = apiError.get()
        // A set error takes precedence, and the load result is then never read.
        if (error != null) {
            handler?.onApiResult(null, error)
        } else {
            collection.notifyDataSetChanged()
            handler?.onApiResult(apiLoadResult.get().messages, null)
            val upsertedSent = apiLoadResult.get().upsertToSentMessages
            // The sent-message update fires only for a non-empty list, and only after the handler
            // has received its messages.
            if (upsertedSent.isNotEmpty()) collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedSent)
        }
    }
}
