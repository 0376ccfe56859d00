package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

/** One change to the SDK's database schema, applied on upgrade. */
interface Migration {
    fun migrate(db: SQLiteDatabase)
}
