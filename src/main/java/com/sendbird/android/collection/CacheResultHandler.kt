/*
 * Delivers a cache load's outcome to an optional init handler, reading the error from a shared
 * reference that must be set before invocation.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class CacheResultHandler(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        val error = cacheError.get()
        if (error != null) {
            handler?.onCacheResult(null, error)
        } else {
            collection.notifyDataSetChanged(true)
            // The messages come from the collection's cache, after a data-set refresh called with
            // true.
            handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
        }
    }
}
