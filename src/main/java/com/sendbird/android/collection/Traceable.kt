package com.sendbird.android.collection

/** What a collection event is traced by: its name, and whether a server event caused it. */
interface Traceable {
    fun isFromEvent(): Boolean
    fun getTraceName(): String
}
