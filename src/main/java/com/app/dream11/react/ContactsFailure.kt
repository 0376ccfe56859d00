package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A Kotlin lambda function that handles the failure of contacts retrieval.
 */
class ContactsFailure(private val callback: Promise) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // The throwable is ignored, so every failure rejects with the same code and message.
        callback.reject("101", "Cannot fetch contacts")
    }
}
