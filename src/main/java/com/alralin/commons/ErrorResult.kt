package com.alralin.commons

/**
 * An error the SDK reports to its caller: a code (the server's, or FE001 to FE005 for the
 * client's own failures) and a message.
 */
class ErrorResult(val code: String, override val message: String?) : Throwable(message) {
    /** The message, for the wallet flows. */
    val description: String?
        get() = message

    companion object {
        @JvmStatic
        fun unknown() = ErrorResult("FE000", "Something went wrong")

        @JvmStatic
        fun userCancelled() = ErrorResult("FE002", "User cancelled")
    }
}
