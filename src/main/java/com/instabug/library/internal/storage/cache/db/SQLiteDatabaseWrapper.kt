/*
 * Forwards insert, delete and query unchanged to the Android SQLite database it was built with;
 * DatabaseManager builds one for each openDatabase call, from its helper's writable database.
 */
package com.instabug.library.internal.storage.cache.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** The SDK's open database: the calls of the SDK's cache handlers, on Android's SQLite database. */
class SQLiteDatabaseWrapper(private val database: SQLiteDatabase) {
    /**
     * Returns the new row's id, or -1 when the insert fails.
     */
    fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Long =
        database.insert(table, nullColumnHack, values)

    /**
     * Returns how many rows were removed; a null where clause removes every row.
     */
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        database.delete(table, whereClause, whereArgs)

    /**
     * The caller must close the returned cursor.
     */
    fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
    ): Cursor? = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)
}
