package com.instabug.library.core.eventbus.eventpublisher

/** A subscription that can be ended. */
fun interface IBGDisposable {
    fun dispose()
}
