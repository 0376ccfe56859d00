package com.sendbird.android.internal.caching.db

/** The cached channels' table. */
interface BaseChannelDao {
    /** Deletes every cached channel. */
    fun clear()
}
