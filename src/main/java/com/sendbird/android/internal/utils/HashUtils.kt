package com.sendbird.android.internal.utils

/** The hash of several values together, as the SDK's value classes use it. */
object HashUtils {
    @JvmStatic
    fun generateHashCode(vararg values: Any?): Int = values.contentHashCode()
}
