package com.alralin.commons

/**
 * One event of an SDK call, handed to a [ResponseListener]: Loading while the call runs, then
 * Complete with its data or Error with the throwable that ended it.
 */
sealed class Response {
    data class Complete<out T>(val data: T) : Response() {
        /** The data as the type that the listener expects. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("dataAs")
        fun <R> getData(): R = data as R
    }
    data class Error(val throwable: Throwable) : Response()
    object Loading : Response()
}
