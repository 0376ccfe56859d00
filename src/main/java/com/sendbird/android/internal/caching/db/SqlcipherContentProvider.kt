/*
 * Base for per-table SQLCipher accessors: subclasses supply the table name and the mapping between
 * rows (Cursor, ContentValues) and entities, while the shared methods route each insert, update,
 * upsert and delete to the writer handle and each query to the reader handle. Companion constants
 * and toQueryString help assemble selection strings.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    abstract fun cursorToEntity(cursor: Cursor): T

    abstract fun toContentValues(value: T): ContentValues

    abstract fun getTableName(): String

    /**
     * Returns the new row id, or -1 when the insert fails instead of throwing.
     */
    fun insert(tableName: String, values: ContentValues?): Long {
        return writer.insert(tableName, null, values)
    }

    /**
     * Same as insert, but a failure surfaces as an SQLException.
     */
    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun update(
        tableName: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // With CONFLICT_IGNORE, a row whose change would break a constraint is left unchanged
        // rather than aborting; the result counts the rows changed.
        return writer.updateWithOnConflict(
            tableName,
            values,
            selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    fun upsert(tableName: String, values: ContentValues): Long {
        // CONFLICT_REPLACE deletes any row clashing on a unique key and inserts the new one,
        // returning its row id.
        return writer.insertWithOnConflict(
            tableName,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    fun delete(tableName: String, selection: String?, selectionArgs: Array<String>?): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    fun query(
        tableName: String,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // Passes null for groupBy and having, so rows are neither grouped nor filtered after
        // grouping.
        return reader.query(
            tableName,
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    fun query(
        tableName: String,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder,
            limit
        )
    }

    fun query(
        tableName: String,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        sortOrder: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            projection,
            selection,
            selectionArgs,
            groupBy,
            having,
            sortOrder,
            limit
        )
    }

    internal companion object {
        /**
         * Padded with spaces so they can be concatenated directly between clauses, e.g. "a = ?" +
         * _AND_ + "b = ?".
         */
        internal const val _AND_ = " AND "
        internal const val _OR_ = " OR "
        internal const val _IN_ = " IN "

        internal const val ASC = "ASC"
        internal const val DESC = "DESC"

        // Embedded double quotes are doubled so a value cannot close its quoted token.
        @JvmStatic
        fun toQueryString(args: List<*>): String {
            // Example: listOf("x", 2) yields ("x","2"), ready to follow _IN_.
            return args.joinToString(
                separator = ",",
                prefix = "(",
                postfix = ")",
                transform = { "\"${it.toString().replace("\"", "\"\"")}\"" }
            )
        }
    }
}
