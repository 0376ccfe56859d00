/*
 * Room's concrete database for UserDatabase. `createOpenHelper` wraps a version 4 delegate that
 * builds the five tables from `CREATE`, drops them by `TABLES` on a destructive migration, and
 * after a migration checks each table against an expected schema. `TABLES` also drives the
 * invalidation tracker and `clearAllTables`, so it and `CREATE` must name the same tables. Each
 * DAO is built on first request and then reused for the life of this object.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import o.AttributeDao;
import o.AttributeDaoImpl;
import o.EventDao;
import o.EventDaoImpl;
import o.StoryViewDao;
import o.StoryViewStore;

/**
 * What Room builds for UserDatabase (Room.databaseBuilder looks this class up by name): the five
 * tables of version 4, as core.Migration1To2 to Migration3To4 leave them, their schema check after
 * a migration, and the DAOs.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Written to Room's master table when the tables are created, and passed as both the current
     * and legacy hash. Room compares it with the stored value each time it opens the file.
     */
    private static final String IDENTITY_HASH = "5b1e0d6c2f4a4e7b9c3d8a1f0e2b4c6d";
    /**
     * The order in which tables are dropped, cleared and tracked; the tables declare no foreign
     * keys, so the order does not constrain the deletes.
     */
    private static final String[] TABLES = {"events", "attributes", "widget_data", "init_data", "storyview"};
    /**
     * Each statement must agree with its expected table in `onValidateSchema` on column names,
     * types, nullability and key position. Otherwise validation after a migration fails, naming
     * that table.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))",
            "CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))",
            "CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))",
            "CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)",
            "CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)",
    };

    private volatile EventDao eventDao;
    private volatile AttributeDao attributeDao;
    private volatile StoryViewStore storyViewDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Four is the schema version. Opening an older file runs the registered migrations up to
        // it and then `onValidateSchema`.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Creates the tables, then the master table holding the hash, so a later open can
                // compare it.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops each table and then tells each registered callback about the destructive
                // migration.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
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
                // Keeps the opened database and sets up invalidation tracking before any open
                // callback can run queries.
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
                // Drops full-text-search sync triggers before migrating; none of the five tables
                // is created as a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // `notNull` true with key position 1 marks each table's single primary key; every
                // other column is nullable with position 0. For example, events expects key
                // eventName TEXT NOT NULL plus five nullable columns.
                TableInfo[] expected = {
                        table("events", column("eventName", "TEXT", true, 1), column("count", "INTEGER", false, 0),
                                column("first_used", "INTEGER", false, 0), column("last_used", "INTEGER", false, 0),
                                column("timestamps", "TEXT", false, 0), column("properties", "TEXT", false, 0)),
                        table("attributes", column("attributeName", "TEXT", true, 1), column("attribute_value", "TEXT", false, 0)),
                        table("widget_data", column("clientElementId", "TEXT", true, 1), column("widgetData", "TEXT", false, 0),
                                column("lastUpdated", "INTEGER", false, 0)),
                        table("init_data", column("id", "INTEGER", true, 1), column("initData", "TEXT", false, 0)),
                        table("storyview", column("storyId", "TEXT", true, 1), column("last_viewed_slide_index", "INTEGER", false, 0),
                                column("lastUpdated", "INTEGER", false, 0)),
                };
                // Stops at the first table whose stored schema differs, reporting the expected and
                // found forms, so the open fails instead of using a misshapen table.
                for (TableInfo info : expected) {
                    TableInfo found = TableInfo.read(db, info.name);
                    if (!info.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, info.name + ".\n Expected:\n" + info + "\n Found:\n" + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * Declares no foreign keys and no indices for the expected table.
     */
    private static TableInfo table(String name, TableInfo.Column... columns) {
        Map<String, TableInfo.Column> map = new HashMap<>();
        for (TableInfo.Column c : columns) {
            map.put(c.name, c);
        }
        return new TableInfo(name, map, new HashSet<>(0), new HashSet<>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Disk-heavy deletes and VACUUM must not run on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // All five tables are emptied in one transaction, so a failure part way leaves every
            // table as it was.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even when the deletes fail. A full WAL checkpoint is followed by VACUUM, which
            // is skipped while an outer transaction is open because SQLite cannot vacuum inside
            // one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // None of the three DAOs needs a type converter.
        for (Class<?> dao : Arrays.asList(EventDao.class, AttributeDao.class, StoryViewStore.class)) {
            converters.put(dao, Collections.<Class<?>>emptyList());
        }
        return converters;
    }

    @Override
    public EventDao eventDao() {
        // The lock is taken only while the DAO is unset, and the volatile field publishes the
        // finished object. So each DAO is built once per database object, as in the two getters
        // below.
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new EventDaoImpl(this);
                }
            }
        }
        return eventDao;
    }

    @Override
    public AttributeDao attributeDao() {
        if (attributeDao == null) {
            synchronized (this) {
                if (attributeDao == null) {
                    attributeDao = new AttributeDaoImpl(this);
                }
            }
        }
        return attributeDao;
    }

    @Override
    public StoryViewStore storyViewDao() {
        if (storyViewDao == null) {
            synchronized (this) {
                if (storyViewDao == null) {
                    storyViewDao = new StoryViewDao(this);
                }
            }
        }
        return storyViewDao;
    }
}
