/*
 * Runs a caller-supplied block inside a SQLCipher transaction and returns the block's result,
 * which may be null.
 */
package com.sendbird.android.internal.caching;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class SqlcipherDBUtilKt {
    @Nullable public static <T> T cipherTransaction(@NonNull SQLiteDatabase database, @NonNull Function0<? extends T> runnable) {
        T result;

        try {
            database.beginTransaction();
            result = runnable.invoke();
            database.setTransactionSuccessful();
        } finally {
            // Runs whether or not the block threw; if it threw, setTransactionSuccessful was
            // skipped, so the work is rolled back and the exception propagates.
            database.endTransaction();
        }

        return result;
    }
}
