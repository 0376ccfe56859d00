package com.instabug.library.internal.storage.cache.db

import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's database, opened through the helper that creates its tables.
 */
class DatabaseManager(private val helper: SQLiteOpenHelper) {
    @Synchronized
    fun openDatabase(): SQLiteDatabaseWrapper = SQLiteDatabaseWrapper(helper.writableDatabase)
}
