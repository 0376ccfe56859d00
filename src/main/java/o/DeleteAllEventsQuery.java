package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement with no arguments that removes every melvofenEvents row.
 */
class DeleteAllEventsQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM melvofenEvents";
    }

    DeleteAllEventsQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
