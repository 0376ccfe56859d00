package com.instabug.library.util.extenstions

import com.instabug.library.util.InstabugSDKLogger

/** The SDK's log calls with Kotlin's default arguments, as its Java files call them. */
object LogExtensions {
    /**
     * A verbose line under the tag ("IBG-Core" by default); mask bit 1 takes the default tag, bit 2
     * the default of the third argument.
     */
    @JvmStatic
    fun logVerbose(message: String, tag: String?, alwaysLog: Boolean, mask: Int, marker: Any?) {
        val logTag = if (mask and 2 != 0 || tag == null) "IBG-Core" else tag
        InstabugSDKLogger.v(logTag, message)
    }
}
