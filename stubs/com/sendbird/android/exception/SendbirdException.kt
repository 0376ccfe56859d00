// Stand-in for the Sendbird chat SDK's SendbirdException (the SDK is not served).
package com.sendbird.android.exception

open class SendbirdException(message: String?, val code: Int = 0) : Exception(message) {
    /** An error of the SDK caused by another. */
    @JvmOverloads
    constructor(cause: Throwable?, code: Int = 0) : this(cause?.toString(), code) {
        cause?.let { initCause(it) }
    }
}
