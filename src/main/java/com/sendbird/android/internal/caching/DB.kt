package com.sendbird.android.internal.caching

import android.content.Context
import android.database.SQLException
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.handler.DBInitHandler

/**
 * The SDK's local cache database: opened once, then read and written through its channel and
 * message DAOs (null until it is opened).
 */
interface DB {
    val isOpened: Boolean
    val channelDao: BaseChannelDao?
    val messageDao: MessageDao?

    @Throws(SQLException::class)
    fun open(context: Context, handler: DBInitHandler): DB

    fun close()

    /** Deletes every cached channel and message. */
    fun clearAll()
}
