/*
 * Empties the cached messages table through the writable database handle.
 */
package com.sendbird.android.internal.message

import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

/** The cached messages on the plain database's `sendbird_message_table` (`PlainDatabaseHelper`). */
internal class MessageDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : MessageDao {

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> MessageDaoImpl::clear()")
        // A null selection makes delete match all rows, and the count it returns is dropped.
        writer.delete("sendbird_message_table", null, null)
    }
}
