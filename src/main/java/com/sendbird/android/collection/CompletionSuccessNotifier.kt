/*
 * Stateless object that reports success to a completion handler through a null error.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object CompletionSuccessNotifier : (CompletionHandler) -> Unit {
    override operator fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
