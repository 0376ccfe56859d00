package com.sendbird.android.shadow.okio

/** Marks okio's old entry points that forward to its extension functions. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ObsoleteOkApi
