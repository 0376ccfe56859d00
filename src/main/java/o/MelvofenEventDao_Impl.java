/*
 * Room-backed implementation of the event store over the melvofenEvents table. Reads run directly
 * on the calling thread and return fully built MelvofenEvent lists. Writes are handed to
 * CoroutinesRoom.execute, which runs each Callable off the caller and resumes the Continuation
 * with its result. Queries whose IN lists vary in length are assembled at call time, with one
 * placeholder per list element, so argument indexes must follow the order in which the SQL text is
 * appended.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MelvofenEventDao_Impl implements MelvofenEventDao {
    /**
     * Shared by every method for compiling statements, running queries and opening transactions.
     */
    private final RoomDatabase database;
    /**
     * The only adapter kept by the constructor, so every insert follows the replace-on-conflict
     * rule.
     */
    private final EntityInsertionAdapter<MelvofenEvent> insertionAdapter;

    /**
     * No type converters are needed because every column maps to a plain string or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public MelvofenEventDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new IgnoreEventInsertAdapter(roomDatabase);
        this.insertionAdapter = new ReplaceEventInsertAdapter(roomDatabase);
        new DeleteAllEventsQuery(roomDatabase);
    }

    /**
     * Writes the whole list inside one transaction: endTransaction in the finally block commits
     * only if setTransactionSuccessful was reached, so an exception part way through rolls back
     * every row of the batch.
     */
    @Override
    public Object insert(final List<MelvofenEvent> events, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                return doInTransaction();
            }

            public Unit doInTransaction() throws Exception {
                MelvofenEventDao_Impl.this.database.beginTransaction();
                try {
                    MelvofenEventDao_Impl.this.insertionAdapter.insert(events);
                    MelvofenEventDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MelvofenEventDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<MelvofenEvent> getEventsByType(String eventType, ArrayList<String> excludedIds) {
        // Builds the SQL text with one placeholder per excluded id; for excludedIds ["a","b"] it
        // reads "... eventType == ? AND id not in (?,?) ORDER BY time_stamp ASC" and takes three
        // arguments.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM melvofenEvents WHERE eventType == ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND id not in (");
        int size = excludedIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") ORDER BY time_stamp ASC");
        // Argument count is size + 1 because the event type occupies index 1 and the ids follow at
        // 2 through size + 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 1);
        // A null type is bound as SQL NULL, and "eventType == NULL" is never true in SQL, so that
        // call returns an empty list.
        if (eventType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventType);
        }
        Iterator<String> it = excludedIds.iterator();
        int index = 2;
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindString(index, next);
            }
            index++;
        }
        // Room refuses this blocking read when the calling thread is inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // The false argument returns the live cursor instead of copying it into memory, and null
        // means no cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are resolved once by name before the loop; a schema lacking any of
            // these columns throws here.
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(query, "payload");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            // Presized to the row count; rows arrive oldest first because of the ORDER BY
            // time_stamp clause.
            ArrayList<MelvofenEvent> events = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String id = null;
                String payload = query.isNull(payloadIndex) ? null : query.getString(payloadIndex);
                long timeStamp = query.getLong(timeStampIndex);
                String rowEventType = query.isNull(eventTypeIndex) ? null : query.getString(eventTypeIndex);
                if (!query.isNull(idIndex)) {
                    id = query.getString(idIndex);
                }
                events.add(new MelvofenEvent(payload, timeStamp, rowEventType, id, query.getInt(statusIndex)));
            }
            return events;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Object deleteByIdsAndTypeAndStatus(final ArrayList<String> ids, final String eventType, final int status, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return doInTransaction();
            }

            public Integer doInTransaction() throws Exception {
                // The statement is compiled on every call because the placeholder count depends on
                // ids.size().
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM melvofenEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                newStringBuilder.append(" AND status == ");
                newStringBuilder.append("?");
                // For ids ["a","b"], type "x" and status 3 the text is "... id in (?,?)  AND
                // eventType == ? AND status == ?", bound as "a" at 1, "b" at 2, "x" at 3 and 3 at
                // 4.
                SupportSQLiteStatement compileStatement = MelvofenEventDao_Impl.this.database.compileStatement(newStringBuilder.toString());
                Iterator<String> it = ids.iterator();
                int index = 1;
                while (it.hasNext()) {
                    String id = it.next();
                    if (id == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, id);
                    }
                    index++;
                }
                // The type slot follows the last id placeholder, so its index is size + 1 and
                // status takes size + 2.
                int eventTypeIndex = size + 1;
                String type = eventType;
                if (type == null) {
                    compileStatement.bindNull(eventTypeIndex);
                } else {
                    compileStatement.bindString(eventTypeIndex, type);
                }
                compileStatement.bindLong(size + 2, (long) status);
                // The transaction covers only the execution; if executeUpdateDelete throws,
                // endTransaction rolls back without committing.
                MelvofenEventDao_Impl.this.database.beginTransaction();
                try {
                    int executeUpdateDelete = compileStatement.executeUpdateDelete();
                    MelvofenEventDao_Impl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(executeUpdateDelete);
                } finally {
                    MelvofenEventDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIdsAndType(final ArrayList<String> ids, final String eventType, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return doInTransaction();
            }

            public Integer doInTransaction() throws Exception {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM melvofenEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                // For ids ["a"] and type "x" the compiled text is "... id in (?)  AND eventType ==
                // ?", with "a" at index 1 and "x" at index 2.
                SupportSQLiteStatement compileStatement = MelvofenEventDao_Impl.this.database.compileStatement(newStringBuilder.toString());
                Iterator<String> it = ids.iterator();
                int index = 1;
                while (it.hasNext()) {
                    String id = it.next();
                    if (id == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, id);
                    }
                    index++;
                }
                int eventTypeIndex = size + 1;
                String type = eventType;
                if (type == null) {
                    compileStatement.bindNull(eventTypeIndex);
                } else {
                    compileStatement.bindString(eventTypeIndex, type);
                }
                MelvofenEventDao_Impl.this.database.beginTransaction();
                try {
                    int executeUpdateDelete = compileStatement.executeUpdateDelete();
                    MelvofenEventDao_Impl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(executeUpdateDelete);
                } finally {
                    MelvofenEventDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
