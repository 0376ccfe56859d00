package com.sendbird.android.internal.utils

/** One of two values: a Left or a Right. */
sealed class Either<out L, out R> {
    data class Left<out L, out R>(val value: L) : Either<L, R>()
    data class Right<out L, out R>(val value: R) : Either<L, R>()
}
