/*
 * Reads and writes in-app event rows in an `events` table of a Room database. Inserts go through
 * InsertEventAdapter and field updates through the shared UpdateEventStatement, both built once in
 * the constructor against the same database. Reads acquire pooled queries, bind names, and map
 * each cursor row to a new InAppEvent. Each write runs in its own transaction, and every method
 * checks that it is not inside a suspending transaction before touching the database.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement updateStatement;

    public EventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertEventAdapter(database);
        this.updateStatement = new UpdateEventStatement(database);
    }

    @Override
    public void insert(final InAppEvent... array) {
        this.database.assertNotSuspendingTransaction();
        // All entities share one transaction. If any insert throws, as INSERT OR ABORT does on a
        // constraint violation, setTransactionSuccessful is skipped and endTransaction rolls back
        // rows already written from the same array.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(array);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets count, last_used and timestamps on the row named s, leaving first_used and properties
     * unchanged. A null argument writes NULL, and a name that matches no row changes nothing
     * without error because the affected-row count is ignored.
     */
    @Override
    public void update(final String s, final Integer n, final Long n2, final String s2) {
        this.database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; the finally block must release it, or later calls
        // fall back to compiling a fresh one.
        final SupportSQLiteStatement acquire = this.updateStatement.acquire();
        // Bound in the order of the UPDATE: count, last_used, timestamps, then eventName.
        if (n == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindLong(1, (long)n);
        }
        if (n2 == null) {
            acquire.bindNull(2);
        }
        else {
            acquire.bindLong(2, (long)n2);
        }
        if (s2 == null) {
            acquire.bindNull(3);
        }
        else {
            acquire.bindString(3, s2);
        }
        if (s == null) {
            acquire.bindNull(4);
        }
        else {
            acquire.bindString(4, s);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // Released only after the transaction ends, whether the update succeeded or failed.
            this.updateStatement.release(acquire);
        }
    }

    /**
     * Returns the row whose eventName equals the argument, or null when none matches. A null
     * argument binds NULL, and `eventName = NULL` is never true in SQL, so it also returns null.
     */
    @Override
    public InAppEvent getEvent(final String anObject) {
        // Pooled query sized for one argument; release in the finally block returns it to the
        // pool.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events where eventName = ? LIMIT 1", 1);
        if (anObject == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, anObject);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Indexes are looked up by name, so the mapping survives a change in column order; a
            // missing column throws IllegalArgumentException.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "eventName");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "count");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "first_used");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestamps");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "properties");
            InAppEvent event = null;
            if (query.moveToFirst()) {
                event = new InAppEvent();
                event.inAppEventName = query.getString(columnIndexOrThrow);
                // isNull comes first because getInt on a NULL column returns 0, which would look
                // like a real zero count.
                if (query.isNull(columnIndexOrThrow2)) {
                    event.inAppEventCount = null;
                }
                else {
                    event.inAppEventCount = query.getInt(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    event.inAppEventFirstUsedTime = null;
                }
                else {
                    event.inAppEventFirstUsedTime = query.getLong(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    event.inAppEventLastUsedTime = null;
                }
                else {
                    event.inAppEventLastUsedTime = query.getLong(columnIndexOrThrow4);
                }
                event.inAppTimestamps = query.getString(columnIndexOrThrow5);
                event.inAppEventProperties = query.getString(columnIndexOrThrow6);
            }
            return event;
        }
        finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns the rows whose eventName appears in the list, in the order SQLite yields them rather
     * than list order. Names without a row are absent, and repeating a name does not repeat its
     * row.
     */
    @Override
    public List<InAppEvent> getEvents(final List<String> list) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM events where eventName IN (");
        final int size = list.size();
        // Adds one comma-separated placeholder per name: for three names the SQL ends `IN (?,?,?)`
        // and the query reserves three arguments.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        int n = 1;
        // Bind indexes are 1-based, so the n-th element goes to index n; a null element binds NULL
        // and matches nothing.
        for (final String anObject : list) {
            if (anObject == null) {
                acquire.bindNull(n);
            }
            else {
                acquire.bindString(n, anObject);
            }
            ++n;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "eventName");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "count");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "first_used");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestamps");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "properties");
            // Presized from the cursor's row count so the list need not grow while it fills.
            final List<InAppEvent> list2 = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                final InAppEvent e = new InAppEvent();
                e.inAppEventName = query.getString(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    e.inAppEventCount = null;
                }
                else {
                    e.inAppEventCount = query.getInt(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    e.inAppEventFirstUsedTime = null;
                }
                else {
                    e.inAppEventFirstUsedTime = query.getLong(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    e.inAppEventLastUsedTime = null;
                }
                else {
                    e.inAppEventLastUsedTime = query.getLong(columnIndexOrThrow4);
                }
                e.inAppTimestamps = query.getString(columnIndexOrThrow5);
                e.inAppEventProperties = query.getString(columnIndexOrThrow6);
                list2.add(e);
            }
            return list2;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
}
