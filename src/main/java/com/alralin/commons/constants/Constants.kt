package com.alralin.commons.constants

/** The SDK's constants that its calls name. */
object Constants {
    /** The messages of the SDK's own errors. */
    object ErrorMessages {
        /** The message of an operation that [walletName] has not (error FE005). */
        fun unsupported(operation: String, walletName: String): String = "$operation is not supported for $walletName"
    }
}
