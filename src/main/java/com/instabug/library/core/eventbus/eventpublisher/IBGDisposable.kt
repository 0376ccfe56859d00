package com.instabug.library.core.eventbus.eventpublisher

/** A subscription that can be ended. Written from its callers. */
fun interface IBGDisposable {
    fun dispose()
}
