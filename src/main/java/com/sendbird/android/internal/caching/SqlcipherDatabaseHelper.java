/*
 * Opens the encrypted cache database under the name and schema version supplied by a
 * DBInitHandler, creates the channel and message tables on first use and migrates older schemas on
 * upgrade. The open helper calls onConfigure first, then onCreate or onUpgrade when needed, then
 * onOpen. Each of these steps reports to the handler so the caller can follow initialization.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class SqlcipherDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Supplies the database name and target version and receives the create, upgrade and open
     * callbacks.
     */
    @NonNull private final DBInitHandler handler;

    public SqlcipherDatabaseHelper(@NonNull Context context, @NonNull DBInitHandler handler, @NonNull String password, int minimumSupportedVersion, @Nullable DatabaseErrorHandler errorHandler, @Nullable SQLiteDatabaseHook sqlcipherHook, boolean enabledWriteAheadLogging) {
        // Name and version come from the handler, the password is the SQLCipher key, and the
        // cursor factory is null; minimumSupportedVersion is forwarded as given.
        super(context.getApplicationContext(), handler.getDbName(), password, null, handler.getDbVersion(), minimumSupportedVersion, errorHandler, sqlcipherHook, enabledWriteAheadLogging);
        this.handler = handler;
    }

    @NonNull
    public final DBInitHandler getHandler() {
        return this.handler;
    }

    public void onCreate(@NonNull SQLiteDatabase db) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        // The handler is told before any table exists, so a failing CREATE happens after its
        // onCreate callback has already run.
        this.handler.onCreate();

        // One row per channel, keyed by channel_url. Flag columns are INTEGER with default 0, and
        // serialized_data holds a blob next to the queryable columns.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                        "channel_url TEXT PRIMARY KEY, " +
                        "created_at INTEGER, " +
                        "channel_type TEXT, " +
                        "has_last_message INTEGER DEFAULT 0, " +
                        "is_frozen INTEGER DEFAULT 0, " +
                        "is_super INTEGER DEFAULT 0, " +
                        "is_broadcast INTEGER DEFAULT 0, " +
                        "is_exclusive INTEGER DEFAULT 0, " +
                        "is_public INTEGER DEFAULT 0, " +
                        "custom_type TEXT, " +
                        "member_count INTEGER, " +
                        "member_state TEXT, " +
                        "channel_name TEXT, " +
                        "last_message_ts INTEGER, " +
                        "synced_range_oldest INTEGER, " +
                        "synced_range_latest INTEGER, " +
                        "synced_range_prev_done INTEGER DEFAULT 0, " +
                        "serialized_data BLOB" +
                        ")");

        // The composite key lets rows share a message_id when channel_url or request_id differ.
        // For example, (urlA, 10, 1) and (urlB, 10, 1) are two separate rows.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
                        "channel_url TEXT, " +
                        "channel_type TEXT, " +
                        "message_id INTEGER, " +
                        "request_id INTEGER, " +
                        "created_at INTEGER NOT NULL, " +
                        "updated_at INTEGER DEFAULT 0, " +
                        "sending_status TEXT DEFAULT 'none', " +
                        "custom_type TEXT, " +
                        "sender_user_id TEXT, " +
                        "message_type TEXT, " +
                        "notification_message_status TEXT DEFAULT 'NONE', " +
                        "parent_message_id INTEGER DEFAULT 0, " +
                        "is_reply_to_channel INTEGER DEFAULT 0, " +
                        "poll_id INTEGER DEFAULT 0, " +
                        "serialized_data BLOB, " +
                        "auto_resend_registered INTEGER DEFAULT 0, " +
                        "PRIMARY KEY (channel_url, message_id, request_id)" +
                        ")");
    }

    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        this.handler.onUpgrade(oldVersion, newVersion);

        // Only one branch runs. Below 4005 the tables are rebuilt, and the new message table
        // already has notification_message_status, so the ALTER in the next branch would fail on
        // that column. For 4005, for example, only the column is added and feed rows are deleted.
        // At 4006 or above nothing changes.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            addMessageStatus(db);
            deleteAllFeedNotifications(db);
        }
    }

    /**
     * Disables write-ahead logging on the database.
     */
    @Override public void onConfigure(@NonNull SQLiteDatabase db) {
        super.onConfigure(db);

        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");

        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(@NonNull SQLiteDatabase db) {
        // super runs first, then the handler is told that the database is open.
        super.onOpen(db);

        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");

        this.handler.onOpened();
    }

    private final void clearAndRecreateDataBase(@NonNull SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        // Recreated with the same columns as onCreate, so an upgraded database matches a fresh
        // one.
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        // Channel sync data kept in LocalCachePrefs is removed along with the dropped tables.
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(@NonNull SQLiteDatabase database) {
        // Existing rows read the default 'NONE'; this runs only for version 4005, where the column
        // is not yet present.
        database.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(@NonNull SQLiteDatabase database) {
        // Deletes every message row whose channel_type equals FEED's value; that value is written
        // into the WHERE text, so no arguments are bound.
        database
                .delete(
                        "sendbird_message_table",
                        "channel_type = '" + ChannelType.FEED.getValue() + "'",
                        null
                );
    }
}
