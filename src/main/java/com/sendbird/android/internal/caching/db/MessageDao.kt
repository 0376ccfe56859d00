package com.sendbird.android.internal.caching.db

/** The cached messages' table. */
interface MessageDao {
    /** Deletes every cached message. */
    fun clear()
}
