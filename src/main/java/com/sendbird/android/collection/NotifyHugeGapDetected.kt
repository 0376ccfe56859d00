/*
 * Forwards a huge-gap detection to the stored collection, ignoring the invocation argument.
 */
package com.sendbird.android.collection

internal class NotifyHugeGapDetected(
    private val collection: BaseMessageCollection
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyHugeGapDetected()
    }
}
