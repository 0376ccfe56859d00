package com.alralin.commons

/**
 * One event of an SDK call, handed to a [ResponseListener]: Loading while the call runs, then
 * Complete with its data or Error with the throwable that ended it.
 */
sealed class Response {
    data class Complete<out T>(val data: T) : Response()
    data class Error(val throwable: Throwable) : Response()
    object Loading : Response()
}
