/*
 * Supplies the fixed SQL that ContactDao.deleteAll compiles once and reuses to remove every
 * contacts row.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
    DeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "DELETE FROM contacts";
    }
}
