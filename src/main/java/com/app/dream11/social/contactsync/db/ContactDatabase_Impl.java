/*
 * Supplies Room with the open helper, invalidation tracker, table clearing and DAO for a database
 * holding one table, contacts. createOpenHelper wraps a RoomOpenHelper.Delegate that creates the
 * contacts table and Room's master table on first open and drops the table on a destructive
 * migration. After a migration, the delegate compares the live table against the expected columns,
 * and a mismatch rejects the database with both descriptions. contactDao lazily builds one
 * ContactDao shared by all callers, and clearAllTables empties the table off the main thread.
 */
package com.app.dream11.social.contactsync.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import o.ContactDao;
import o.ContactStore;

/**
 * What Room builds for ContactDatabase (Room.databaseBuilder looks this class up by name): the
 * contacts table at version 3, its schema check after a migration, and the DAO.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
    /**
     * Written into Room's master table when the tables are created and compared on every open; a
     * stored value that differs means the schema changed without a version change, which Room
     * rejects.
     */
    private static final String IDENTITY_HASH = "c0a7c7d1b0e5f3a2d4c6e8f0a1b3c5d7";
    /**
     * Must match onValidateSchema column for column, with the same types, NOT NULL flags,
     * contact_id as primary key 1 and the 'FOLLOW' default, or validation after a migration fails.
     */
    private static final String CREATE_CONTACTS = "CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, `social_connection_status` TEXT NOT NULL DEFAULT 'FOLLOW')";

    /**
     * volatile, so the double-checked lazy init in contactDao hands other threads a fully built
     * instance.
     */
    private volatile ContactStore contactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3: a database on disk at a lower version goes through migrations before it is
        // validated, and the identity hash is passed below as both the current and the legacy
        // hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Order matters: the contacts table comes first, then Room's master table and the
                // identity hash row that later opens check.
                db.execSQL(CREATE_CONTACTS);
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The other callbacks run only after the table is gone, so they can react to the
                // lost data.
                db.execSQL("DROP TABLE IF EXISTS `contacts`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is started before the user
                // callbacks run, so a callback's queries meet a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 12 matches the twelve columns put below.
                Map<String, TableInfo.Column> columns = new HashMap<>(12);
                columns.put("contact_id", column("contact_id", "INTEGER", true, 1, null));
                columns.put("contact_name", column("contact_name", "TEXT", false, 0, null));
                columns.put("phone_number", column("phone_number", "TEXT", false, 0, null));
                columns.put("profile_pic", column("profile_pic", "TEXT", false, 0, null));
                columns.put("dream11_user_id", column("dream11_user_id", "INTEGER", true, 0, null));
                columns.put("dream11_user_guid", column("dream11_user_guid", "TEXT", false, 0, null));
                columns.put("dream11_loyalty_level", column("dream11_loyalty_level", "INTEGER", false, 0, null));
                columns.put("dream11_user_team_name", column("dream11_user_team_name", "TEXT", false, 0, null));
                columns.put("dream11_user_name", column("dream11_user_name", "TEXT", false, 0, null));
                columns.put("dream11_profile_pic", column("dream11_profile_pic", "TEXT", false, 0, null));
                columns.put("is_following", column("is_following", "INTEGER", true, 0, null));
                // The default keeps its quotes, exactly as it appears in the CREATE statement, so
                // the table info read back compares equal.
                columns.put("social_connection_status", column("social_connection_status", "TEXT", true, 0, "'FOLLOW'"));
                // No foreign keys or indices are expected, so a table that gained one compares
                // unequal.
                TableInfo expected = new TableInfo("contacts", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "contacts");
                // Example: a contacts table without is_following yields false and a message
                // holding both descriptions, and Room treats that as a failed migration.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "contacts(o.ContactEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper gets the configured file name and uses the RoomOpenHelper built above as its
        // callback, so the delegate steps run on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observes only contacts, with no shadow tables or views, so observers of contacts are
        // invalidated after writes to it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "contacts");
    }

    @Override
    public void clearAllTables() {
        // Rejects a main-thread call unless the builder allowed main-thread queries, since the
        // delete, the checkpoint and VACUUM all block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `contacts`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so it happens even when the delete fails; a full WAL checkpoint
            // moves pending pages into the main file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Keyed by the store type that contactDao returns, with the list that ContactDao reports
        // it needs.
        converters.put(ContactStore.class, ContactDao.getRequiredConverters());
        return converters;
    }

    @Override
    public ContactStore contactDao() {
        // Double-checked: the unlocked read serves the common case, and the second check under the
        // lock stops two threads from each building a ContactDao.
        if (contactDao == null) {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactDao(this);
                }
            }
        }
        return contactDao;
    }
}
