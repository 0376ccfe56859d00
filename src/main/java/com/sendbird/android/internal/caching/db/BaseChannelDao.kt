package com.sendbird.android.internal.caching.db

/** The cached channels' table. Written from the database that clears it (`PlainDB`). */
interface BaseChannelDao {
    /** Deletes every cached channel. */
    fun clear()
}
