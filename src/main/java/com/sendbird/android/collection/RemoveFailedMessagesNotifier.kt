/*
 * Calls the handler with null as the first argument and the stored error, which may itself be
 * null.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesNotifier(
    private val se: SendbirdException?
) : (RemoveFailedMessagesHandler) -> Unit {
    override operator fun invoke(it: RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
