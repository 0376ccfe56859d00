package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs [block] with the receiver on the thread that the SDK hands its callbacks to, the main
 * thread: at once when called there, else posted to it.
 */
internal fun <T> T.runOnThreadOption(block: (T) -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block(this)
    } else {
        Handler(Looper.getMainLooper()).post { block(this) }
    }
}

/** [runOnThreadOption] for callers that name the target as the first argument. */
@JvmName("runOnThreadOptionFor")
internal fun <T> runOnThreadOption(target: T, block: (T) -> Unit) = target.runOnThreadOption(block)
