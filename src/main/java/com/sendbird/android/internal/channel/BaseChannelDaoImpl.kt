/*
 * Empties the cached channels table through the writable database handle.
 */
package com.sendbird.android.internal.channel

import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

/** The cached channels on the plain database's `sendbird_channel_table` (`PlainDatabaseHelper`). */
internal class BaseChannelDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : BaseChannelDao {

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> BaseChannelDaoImpl::clear()")
        // With a null where clause and no arguments, delete removes every row, and the row count
        // it returns is not used.
        writer.delete("sendbird_channel_table", null, null)
    }
}
