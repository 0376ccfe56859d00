package com.instabug.library.util

/** The SDK's clock. Written from its callers. */
object TimeUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
