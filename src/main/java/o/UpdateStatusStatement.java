/*
 * Holds the reusable UPDATE that ContactDao.updateStatus binds with the status first and a user
 * guid second.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateStatusStatement extends SharedSQLiteStatement {
    UpdateStatusStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public String createQuery() {
        return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
    }
}
