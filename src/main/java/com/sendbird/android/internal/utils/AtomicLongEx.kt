package com.sendbird.android.internal.utils

import java.util.concurrent.atomic.AtomicLong

/** A long that only grows: the largest value it was given. */
class AtomicLongEx(initialValue: Long) {
    private val value = AtomicLong(initialValue)

    fun setIfBigger(newValue: Long): Long = value.accumulateAndGet(newValue) { old, new -> maxOf(old, new) }

    fun get(): Long = value.get()
}
