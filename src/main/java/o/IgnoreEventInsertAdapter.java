/*
 * Turns one MelvofenEvent into the five parameters of a prepared insert that Room's
 * EntityInsertionAdapter binds and runs once for each entity it is given. The column order in the
 * query text fixes the parameter indexes that bind uses, so the two must change together.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes MelvofenEvent rows; a row that conflicts on a unique key is dropped and the stored one
 * kept.
 */
class IgnoreEventInsertAdapter extends EntityInsertionAdapter<MelvofenEvent> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR IGNORE INTO `melvofenEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    IgnoreEventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Each nullable string field is bound through bindNull when absent instead of bindString; time
     * stamp and status are primitives and always bound as numbers.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, MelvofenEvent melvofenEvent) {
        if (melvofenEvent.getPayload() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, melvofenEvent.getPayload());
        }
        supportSQLiteStatement.bindLong(2, melvofenEvent.getTimeStamp());
        if (melvofenEvent.getEventType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, melvofenEvent.getEventType());
        }
        if (melvofenEvent.getId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, melvofenEvent.getId());
        }
        // The int status is widened to long because SQLite binds integers only as 64-bit values.
        supportSQLiteStatement.bindLong(5, (long) melvofenEvent.getStatus());
    }
}
