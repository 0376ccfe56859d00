/*
 * Room insertion adapter that writes one InAppEvent into the six columns of `events`. Room calls
 * createQuery to compile the statement, then calls bind for each entity. bindEvent fills the
 * placeholders in the column order of that INSERT.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class InsertEventAdapter extends EntityInsertionAdapter
{
    public InsertEventAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, leaving the
        // surrounding transaction to the caller.
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`,`timestamps`,`properties`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object entity) {
        // The cast assumes every entity handed to this adapter is an InAppEvent; anything else
        // throws ClassCastException.
        bindEvent(supportSQLiteStatement, (InAppEvent) entity);
    }

    public void bindEvent(final SupportSQLiteStatement supportSQLiteStatement, final InAppEvent event) {
        // Each nullable field binds SQL NULL rather than being skipped, so no slot keeps a value
        // bound for a previous entity.
        if (event.inAppEventName == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, event.inAppEventName);
        }
        if (event.inAppEventCount == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            supportSQLiteStatement.bindLong(2, (long)event.inAppEventCount);
        }
        if (event.inAppEventFirstUsedTime == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindLong(3, (long)event.inAppEventFirstUsedTime);
        }
        if (event.inAppEventLastUsedTime == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindLong(4, (long)event.inAppEventLastUsedTime);
        }
        if (event.inAppTimestamps == null) {
            supportSQLiteStatement.bindNull(5);
        }
        else {
            supportSQLiteStatement.bindString(5, event.inAppTimestamps);
        }
        if (event.inAppEventProperties == null) {
            supportSQLiteStatement.bindNull(6);
        }
        else {
            supportSQLiteStatement.bindString(6, event.inAppEventProperties);
        }
    }
}
