/*
 * Shared Room statement that sets an event's count, last_used and timestamps by name; callers bind
 * the SET values first, then the name.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateEventStatement extends SharedSQLiteStatement
{
    public UpdateEventStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE events SET count = ?, last_used = ?, timestamps = ? WHERE eventName = ?";
    }
}
