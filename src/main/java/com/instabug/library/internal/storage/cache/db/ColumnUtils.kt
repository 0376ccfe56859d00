package com.instabug.library.internal.storage.cache.db

import android.database.sqlite.SQLiteDatabase

/** Schema checks for the migrations. */
class ColumnUtils {
    companion object {
        /** True when [table] has a column named [column]. */
        fun columnExists(db: SQLiteDatabase, table: String, column: String): Boolean =
            db.rawQuery("PRAGMA table_info($table)", null).use { cursor ->
                val name = cursor.getColumnIndexOrThrow("name")
                generateSequence { if (cursor.moveToNext()) cursor.getString(name) else null }.any { it == column }
            }
    }
}
