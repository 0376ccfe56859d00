package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

/** An amount of time in a unit (Seconds, Milliseconds). */
interface Time {
    val value: Long
    val timeUnit: TimeUnit
}
