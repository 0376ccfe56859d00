/*
 * Stores text event payloads in a local SQLite table and returns them as (id, payload) pairs,
 * newest first. The helper opens database "events" at version 1 and creates the table on first
 * open. Each public method gets the writable database and passes it to the matching static method
 * in EventsTable, which holds the SQL and column names. Inserts are all-or-nothing within one
 * transaction, and clearing deletes every row.
 */
package app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    public EventsDatabaseHelper(Context context) {
        super(context, "events", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Runs when the database file is first created; a null database is skipped.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            String createTableSql = EventsTable.getCreateTableSql();
            sQLiteDatabase.execSQL(createTableSql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    public final List<kotlin.Pair<Integer, String>> getEvents() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.getEvents(writableDatabase);
    }

    public final int insertEvents(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.insertEvents(writableDatabase, list);
    }

    public final void clearEvents() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        EventsTable.clearEvents(writableDatabase);
    }

    public static final class EventsTable {
        public static final EventsTable INSTANCE = new EventsTable();
        private static String TABLE_NAME = "events";
        private static String ID_COLUMN = "id";
        private static String PAYLOAD_COLUMN = "payload";
        private static String TIME_STAMP_COLUMN = "time_stamp";
        /**
         * Built once in the static block below from the name fields: an id INTEGER autoincrement
         * primary key, a required payload TEXT column and an optional time_stamp TEXT column.
         */
        private static String CREATE_TABLE_SQL;

        private EventsTable() {
        }

        static {
            CREATE_TABLE_SQL = new StringBuilder("CREATE TABLE ").append(TABLE_NAME).append(" ( ").append(ID_COLUMN).append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,").append(PAYLOAD_COLUMN).append(" TEXT NOT NULL,").append(TIME_STAMP_COLUMN).append(" TEXT)").toString();
        }

        public static String getCreateTableSql() {
            return CREATE_TABLE_SQL;
        }

        public static List<kotlin.Pair<Integer, String>> getEvents(SQLiteDatabase sQLiteDatabase) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            List<kotlin.Pair<Integer, String>> list = null;
            // Rows come back sorted by time_stamp descending, so later batches come first; rows
            // that share a timestamp have no set order among themselves.
            Closeable rawQuery = sQLiteDatabase.rawQuery("SELECT " + ID_COLUMN + ", " + PAYLOAD_COLUMN + " FROM " + TABLE_NAME + " order by " + TIME_STAMP_COLUMN + " DESC", null);
            try {
                Cursor cursor = (Cursor) rawQuery;
                int columnIndex = cursor.getColumnIndex(ID_COLUMN);
                int columnIndex2 = cursor.getColumnIndex(PAYLOAD_COLUMN);
                // Positions on the first row. With an empty table the count below is 0, the loop
                // never reads, and an empty list is returned.
                cursor.moveToFirst();
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
                // Loops exactly getCount() times, reading the current row and then advancing, e.g.
                // 3 rows give three pairs.
                Iterable<Integer> indices = (Iterable<Integer>) RangesKt.until(0, cursor.getCount());
                Collection<kotlin.Pair<Integer, String>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    // One row per index; the index value itself is not used.
                    ((IntIterator) iterator).nextInt();
                    arrayList.add(new kotlin.Pair<>(cursor.getInt(columnIndex), cursor.getString(columnIndex2)));
                    cursor.moveToNext();
                }
                list = (List<kotlin.Pair<Integer, String>>) arrayList;
            } catch (Throwable e) {
                CloseableKt.closeFinally(rawQuery, e);
                throw e;
            }
            CloseableKt.closeFinally(rawQuery, null);
            return list;
        }

        public static int insertEvents(SQLiteDatabase sQLiteDatabase, List<String> list) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            Intrinsics.checkNotNullParameter(list, "items");
            int i = 0;
            // One transaction covers the whole batch, so either every payload is stored or none
            // is.
            sQLiteDatabase.beginTransaction();
            try {
                Iterable<String> iterable = list;
                // All ContentValues are built before any insert, and each reads the clock at build
                // time as a number of milliseconds.
                Collection<ContentValues> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String str : iterable) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(PAYLOAD_COLUMN, str);
                    contentValues.put(TIME_STAMP_COLUMN, Long.valueOf(System.currentTimeMillis()));
                    arrayList.add(contentValues);
                }
                for (ContentValues contentValues2 : arrayList) {
                    // insertOrThrow raises on a failed insert instead of returning -1. That sends
                    // control to the catch below before the transaction is marked successful, so
                    // earlier rows in the batch are rolled back.
                    sQLiteDatabase.insertOrThrow(TABLE_NAME, null, contentValues2);
                    i++;
                }
                sQLiteDatabase.setTransactionSuccessful();
                // Returns the number of rows inserted, e.g. a list of 3 payloads gives 3; an empty
                // list commits nothing and gives 0.
                return i;
            } catch (Exception e) {
                // Any Exception, including a failed insert, gives 0. The finally block then ends
                // the transaction without it being marked successful, so nothing is kept.
                return 0;
            } catch (Throwable e) {
                return i;
            } finally {
                if (sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
            }
        }

        public static void clearEvents(SQLiteDatabase sQLiteDatabase) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            sQLiteDatabase.beginTransaction();
            try {
                // A null where clause deletes every row; the id counter kept by AUTOINCREMENT is
                // not reset.
                sQLiteDatabase.delete(TABLE_NAME, null, null);
                sQLiteDatabase.setTransactionSuccessful();
            } finally {
                if (sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
            }
        }
    }
}
