/*
 * Turns one ContactEntity into the twelve positional values of an INSERT OR REPLACE on the
 * contacts table. ContactDao.insertAll hands it a list, binds each entity in turn and collects the
 * new row ids. Reinserting an existing id overwrites that row.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InsertAdapter extends EntityInsertionAdapter<ContactEntity> {
    InsertAdapter(final RoomDatabase database) {
        super(database);
    }
    
    /**
     * Placeholder numbers 1 to 12 follow the column list in createQuery. Reordering either one
     * requires changing the other.
     */
    public void bind(final SupportSQLiteStatement statement, final ContactEntity value) {
        final ContactEntity value2 = value;
        // The id is bound without a null check.
        statement.bindLong(1, value2.getId());
        if (value2.getContactName() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, value2.getContactName());
        }
        if (value2.getPhoneNumber() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, value2.getPhoneNumber());
        }
        if (value2.getProfilePic() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, value2.getProfilePic());
        }
        statement.bindLong(5, value2.getPlatformUserId());
        if (value2.getPlatformUserGuid() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, value2.getPlatformUserGuid());
        }
        // The loyalty level is nullable, so NULL is written when it is absent; otherwise it is
        // widened to long.
        if (value2.getLoyaltyLevel() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindLong(7, (long)value2.getLoyaltyLevel());
        }
        if (value2.getTeamName() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, value2.getTeamName());
        }
        if (value2.getUserName() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, value2.getUserName());
        }
        if (value2.getPlatformProfilePic() == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, value2.getPlatformProfilePic());
        }
        // The boolean is stored as 1 or 0, which the DAO's readers turn back into true for any
        // non-zero value.
        statement.bindLong(11, (long)(value2.isFollowing() ? 1 : 0));
        if (value2.getSocialConnectionStatus() == null) {
            statement.bindNull(12);
        }
        else {
            statement.bindString(12, value2.getSocialConnectionStatus());
        }
    }
    
    // nullif(?, 0) lets SQLite assign a new contact_id when the entity's id is 0
    @Override
    public String createQuery() {
        // A conflicting row is replaced rather than causing an error.
        return "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
