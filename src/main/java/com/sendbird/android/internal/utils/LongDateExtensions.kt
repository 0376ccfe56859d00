package com.sendbird.android.internal.utils

/** The time as a date in the given pattern (DateExtensionsKt), for Kotlin callers. */
internal fun Long.toDateString(pattern: String): String? = DateExtensionsKt.toDateString(this, pattern)
