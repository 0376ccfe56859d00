/*
 * Passes the stored error to a completion handler; a null se reports success instead.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class CompletionErrorNotifier(
    private val se: SendbirdException?
) : (CompletionHandler) -> Unit {
    override operator fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
