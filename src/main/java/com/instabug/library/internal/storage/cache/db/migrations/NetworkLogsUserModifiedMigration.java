/*
 * Adds a user_modified boolean column, defaulting to 0, to the network logs table only when
 * ColumnUtils reports that the column is missing, so repeated runs do not hit a duplicate-column
 * error.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;


public final class NetworkLogsUserModifiedMigration implements Migration {
    @Override // com.instabug.library.internal.storage.cache.db.migrations.Migration
    public void migrate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (com.instabug.library.internal.storage.cache.db.ColumnUtils.Companion.columnExists(db, "network_logs", "user_modified")) {
            return;
        }
        db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
    }
}
