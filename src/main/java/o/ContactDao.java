/*
 * Reads and writes rows of the contacts table through a Room database and maps each result row to
 * a ContactEntity. Writes go through three helpers built once in the constructor and kept for the
 * object's life. Each write runs inside a transaction that is marked successful only after its
 * statement returns. Every read follows one path: acquire a pooled query, bind any arguments by
 * position, run it, resolve column indices once, map each row, then close the cursor and release
 * the query in a finally block. The three searches rank exact name matches first, name prefixes
 * second and other hits last.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ContactStore with fixed SQL and explicit cursor mapping. Every member goes through
 * the one RoomDatabase given to the constructor, so reads and writes share its transaction state.
 */
public final class ContactDao implements ContactStore {
    /**
     * Binds a ContactEntity into an INSERT OR REPLACE statement. Only insertAll uses it, and
     * insertAll supplies the surrounding transaction.
     */
    private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;
    /**
     * The database that every statement, query and transaction in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Reusable compiled DELETE. Each acquire must be paired with a release, or later calls compile
     * a fresh statement instead of reusing this one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;
    /**
     * Reusable compiled UPDATE keyed by user guid. updateStatus binds it and releases it on each
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusBySocialGuid;

    /**
     * Builds the three write helpers against the same database. The shared statements are compiled
     * on their first acquire, not here.
     */
    public ContactDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactEntity = new InsertAdapter(__db);
        this.__preparedStmtOfUpdateStatusBySocialGuid = new UpdateStatusStatement(__db);
        this.__preparedStmtOfDeleteAllContacts = new DeleteAllStatement(__db);
    }

    @Override
    public List<Long> insertAll(final List<ContactEntity> contacts) {
        // Throws if the calling thread is inside a suspending Room transaction, which keeps this
        // blocking work out of coroutine transactions.
        this.__db.assertNotSuspendingTransaction();
        // One transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written in this call.
        this.__db.beginTransaction();
        try {
            // Returns one row id per entity, in input order. Because the SQL is INSERT OR REPLACE,
            // an entity whose id already exists replaces that row instead of failing. An empty
            // input list yields an empty result.
            final List<Long> _result = this.__insertionAdapterOfContactEntity.insertAndReturnIdsList(contacts);
            // Reached only when the whole batch has been inserted; endTransaction then commits it.
            this.__db.setTransactionSuccessful();
            return _result;
        }
        finally {
            // Runs on both success and failure, so the transaction is always closed: committed if
            // marked successful, rolled back otherwise.
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateStatus(final String status, final String guid) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the finally block, so the shared
        // compiled statement is freed even when execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateStatusBySocialGuid.acquire();
        // Position 1 is the new social connection status. A null status writes SQL NULL into the
        // column.
        if (status == null) {
            _stmt.bindNull(1);
        }
        else {
            _stmt.bindString(1, status);
        }
        // Position 2 is compared to the user guid column with =. A null guid matches no row
        // because NULL = NULL is not true in SQL. Every row with an equal guid is updated, not
        // only the first.
        if (guid == null) {
            _stmt.bindNull(2);
        }
        else {
            _stmt.bindString(2, guid);
        }
        // The transaction covers only the single UPDATE, so it changes either all matching rows or
        // none.
        this.__db.beginTransaction();
        try {
            // The changed-row count that executeUpdateDelete returns is discarded, so callers
            // cannot tell whether any guid matched.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            // Returning the statement lets the next call reuse the compiled UPDATE instead of
            // compiling another.
            this.__preparedStmtOfUpdateStatusBySocialGuid.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The compiled SQL has no WHERE clause, so it removes every row in the contacts table.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllContacts.acquire();
        // Runs in a transaction like the other writes. On an empty table it succeeds and changes
        // nothing.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            // Released in finally, so a failed delete does not leave the shared statement marked
            // as in use.
            this.__preparedStmtOfDeleteAllContacts.release(_stmt);
        }
    }

    @Override
    public List<ContactEntity> getAll() {
        // Sorted ascending by name. SQLite places rows with a NULL name before all others.
        final String _sql = "select * from contacts ORDER BY contact_name";
        // The 0 is the number of bound arguments and must match the placeholders in the SQL.
        // RoomSQLiteQuery objects come from a pool and go back to it through release below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false tells DBUtil not to copy the cursor into memory, and the null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once, before the loop, and reused for every row,
            // so the mapping does not depend on the order in which SELECT * returns columns. A
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            // Presized from the cursor's row count so adding rows never grows the list. An empty
            // table gives an empty list, never null.
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                // Id, platform user id and the following flag are read with getInt and no null
                // check, because the entity takes primitive int and boolean for them.
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // Text columns check isNull before getString so that a NULL stays null in the
                // entity.
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                // This value decides search membership: searchPlatformUsers keeps rows above 0,
                // and searchNonPlatformUsers keeps rows equal to 0.
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                // Loyalty level is the only numeric column read with a null check, so a missing
                // level stays null in the entity instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                // Stored as an integer. Any non-zero value reads as true, which matches the 1 or 0
                // that InsertAdapter writes.
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                // The twelve values go to the constructor in its parameter order. Adding a column
                // means adding an index lookup, a read here and a constructor argument in all six
                // read methods.
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactEntity> getRange(final long startId, final long endId) {
        // BETWEEN includes both ends. For example, startId 3 and endId 5 return ids 3, 4 and 5 in
        // id order, while startId 5 and endId 3 match nothing and give an empty list.
        final String _sql = "SELECT * FROM contacts  WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id";
        // Two arguments, bound by position: the first ? takes startId and the second takes endId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endId);
        // Checked after binding and before the query runs, as in every read here.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same column lookup as getAll; the range changes only which rows arrive, not how they
            // are read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            // The list is sized to however many ids in the range exist, which can be fewer than
            // endId minus startId plus one.
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    // Boxed into an Integer only when the column holds a value.
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // Cleanup matches getAll: the cursor is closed and the pooled query returned whether
            // or not mapping succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactEntity> getById(final long id) {
        // Filters on one id but still returns a list. The list is empty when no row has that id.
        final String _sql = "SELECT * FROM contacts  WHERE contact_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // id is the only argument; it is bound as a long and compared to contact_id.
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            // Every matching row is added, so the caller receives whatever the filter returns
            // rather than a single entity.
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // Runs in finally, so it also runs when getColumnIndexOrThrow throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactEntity> searchContacts(String query) {
        // Each ? is a separate positional slot, so the one query string fills five of them. The
        // first three slots do substring matches on name, phone number and team name. The fourth
        // tests exact name equality and the fifth tests a name prefix. The CASE ranks each row 1,
        // 2 or 3 and there is no further sort key, so rows that share a rank come back in no
        // defined order.
        final String _sql = "SELECT * FROM contacts  WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // The 5 must equal the number of ? in the SQL above. Changing the SQL means changing this
        // count and the bind steps below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null query binds NULL in every slot. Because '%' || NULL || '%' is NULL, no LIKE is
        // true and the result is empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            // The query is bound as-is, so any % or _ inside it acts as a LIKE wildcard.
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        // Slot 4 feeds the exact-match rank, which uses case-sensitive = rather than LIKE.
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        // Slot 5 feeds the prefix rank. With the query an, a name exactly an ranks 1. Andy ranks
        // 2, because LIKE ignores ASCII case while = does not. Dan matches only the substring test
        // and ranks 3.
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        this.__db.assertNotSuspendingTransaction();
        // Rows arrive already in CASE rank order, and the loop below keeps that order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            // Returned in rank order. An empty list means no searched column contained the query.
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactEntity> searchPlatformUsers(String query) {
        // Same ranking as searchContacts, but only rows whose platform user id is above 0 qualify.
        // The parentheses apply that filter to every OR branch. Slots 2 and 4 both test the phone
        // number with the same value, so the second test adds no new matches.
        final String _sql = "SELECT * FROM contacts  WHERE (contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // Six slots, one more than searchContacts because of the second phone test.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // A null query gives an empty list, because every LIKE and = comparison with NULL is not
        // true.
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        // Slot 6 is the prefix test used by the ORDER BY; slot 5 is the exact-name test.
        _argIndex = 6;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query is unbound from the cursor lifecycle only by release in finally, so both must
        // stay paired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                // Every row reaching here has a platform user id above 0 because of the WHERE
                // filter.
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // Closed and released even when a row fails to map.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactEntity> searchNonPlatformUsers(String query) {
        // Mirrors searchPlatformUsers for rows whose platform user id equals 0, and does not
        // search the team name column. Slots 2 and 3 both test the phone number. A row with a
        // negative user id matches neither this query nor searchPlatformUsers.
        final String _sql = "SELECT * FROM contacts WHERE (contact_name LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)";
        // Five slots: three substring tests, then the exact-name and prefix tests used for
        // ranking.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // As in the other searches, a null query binds NULL and makes every comparison fail,
        // giving an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, query);
        }
        // Checked only after all five slots are bound.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
            final int _cursorIndexOfPlatformUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_id");
            final int _cursorIndexOfPlatformUserGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_guid");
            final int _cursorIndexOfLoyaltyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_loyalty_level");
            final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_team_name");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_user_name");
            final int _cursorIndexOfPlatformProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "dream11_profile_pic");
            final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_following");
            final int _cursorIndexOfSocialConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "social_connection_status");
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpLoyaltyLevel;
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpContactName = _cursor.isNull(_cursorIndexOfContactName) ? null : _cursor.getString(_cursorIndexOfContactName);
                final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpProfilePic = _cursor.isNull(_cursorIndexOfProfilePic) ? null : _cursor.getString(_cursorIndexOfProfilePic);
                // Always 0 here, because the WHERE clause selects only rows whose user id equals
                // 0.
                final int _tmpPlatformUserId = _cursor.getInt(_cursorIndexOfPlatformUserId);
                final String _tmpPlatformUserGuid = _cursor.isNull(_cursorIndexOfPlatformUserGuid) ? null : _cursor.getString(_cursorIndexOfPlatformUserGuid);
                if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
                    _tmpLoyaltyLevel = null;
                }
                else {
                    _tmpLoyaltyLevel = _cursor.getInt(_cursorIndexOfLoyaltyLevel);
                }
                final String _tmpTeamName = _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName);
                final String _tmpUserName = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
                final String _tmpPlatformProfilePic = _cursor.isNull(_cursorIndexOfPlatformProfilePic) ? null : _cursor.getString(_cursorIndexOfPlatformProfilePic);
                final boolean _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                final String _tmpSocialConnectionStatus = _cursor.isNull(_cursorIndexOfSocialConnectionStatus) ? null : _cursor.getString(_cursorIndexOfSocialConnectionStatus);
                final ContactEntity _item = new ContactEntity(_tmpId, _tmpContactName, _tmpPhoneNumber, _tmpProfilePic, _tmpPlatformUserId, _tmpPlatformUserGuid, _tmpLoyaltyLevel, _tmpTeamName, _tmpUserName, _tmpPlatformProfilePic, _tmpIsFollowing, _tmpSocialConnectionStatus);
                _result.add(_item);
            }
            // An empty result means no name or phone number among non-platform rows contained the
            // query.
            return _result;
        }
        finally {
            // Same cleanup order as the other reads: cursor first, then the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the type converters this DAO needs. It is empty because every column maps to an int,
     * Integer, boolean or String read straight from the cursor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
