/*
 * Rejects a repeated init request: the init handler receives the same error on both of its
 * callbacks.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class AlreadyInitializedError(
    private val collection: BaseMessageCollection,
) : (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        // The cache result goes first, then the API result, each with null messages and code
        // 800100.
        it.onCacheResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
        it.onApiResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
    }
}
