/*
 * Runs a block inside a SQLite transaction and returns the block's result. The transaction is
 * committed only if the block returns normally.
 */
package com.sendbird.android.internal.caching;

import android.database.sqlite.SQLiteDatabase;

public final class DBUtilKt {
    public static final <T> T transaction(SQLiteDatabase database, o.ResultProvider<? extends T> runnable) {
        o.Preconditions.checkNotNullParameter(database, "<this>");
        o.Preconditions.checkNotNullParameter(runnable, "runnable");
        try {
            database.beginTransaction();
            T result = runnable.invoke();
            // Reached only if invoke() did not throw. Without this call, endTransaction in the
            // finally block rolls back every write the block made, and the exception still
            // propagates.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
