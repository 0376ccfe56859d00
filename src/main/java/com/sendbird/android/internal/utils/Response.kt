package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdException

/** The result of a call: its value, or the error it failed with. */
sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure<out T>(val e: SendbirdException) : Response<T>()
}
