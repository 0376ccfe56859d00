/*
 * Adds a nullable fingerprint text column to the crashes table unless the table already has it, so
 * running the migration again leaves the schema unchanged. It finds the column by probing the
 * table with a zero-row query.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import runtime.Result;

import runtime.ResultFactory;
import kotlin.jvm.internal.Intrinsics;

public final class CrashesFingerprintMigration implements Migration {
    // Any failure while reading the schema counts as the column being absent
    private final boolean hasFingerprintColumn(SQLiteDatabase database) {
        Object result;
        try {
            Result.Companion action = Result.Companion;
            boolean active = false;
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names.
            Cursor cursor = database.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
            if (cursor != null) {
                try {
                    // getColumnIndex yields -1 when no column has that name.
                    active = cursor.getColumnIndex("fingerprint") != -1;
                } finally {
                    cursor.close();
                }
            }
            result = Result.constructor_impl(active);
        } catch (Throwable th) {
            Result.Companion action = Result.Companion;
            result = Result.constructor_impl(ResultFactory.createFailure(th));
        }
        Object bool = Boolean.FALSE;
        // A failed result is swapped for false here, so the cast below only ever sees a Boolean.
        if (Result.isFailure_impl(result)) result = bool;
        return ((Boolean) result).booleanValue();
    }

    @Override // com.instabug.library.internal.storage.cache.db.migrations.Migration
    public void migrate(final SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (hasFingerprintColumn(db)) {
            return;
        }
        // Rows that already exist get NULL in the new column.
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
    }
}
