package com.sendbird.android.internal.caching.db

/** The cached messages' table. Written from the database that clears it (`PlainDB`). */
interface MessageDao {
    /** Deletes every cached message. */
    fun clear()
}
