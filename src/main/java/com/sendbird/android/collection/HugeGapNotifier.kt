/*
 * Stateless object that tells any collection handler a huge gap was detected, with no arguments.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object HugeGapNotifier : (BaseMessageCollectionHandler) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler) {
        it.onHugeGapDetected()
    }
}
