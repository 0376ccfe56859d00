package com.sendbird.android.internal.caching;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.SQLException;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

/**
 * A Sqlcipher implementation of DB
 *
 * @see DB
 */
public final class SqlcipherDB implements DB {
    /**
     * Key handed to the helper, which uses it to encrypt and decrypt the database file.
     */
    private final String password;
    /**
     * When null, the preKey hook runs no statement at all.
     */
    private final String licenseCode;

    private SqlcipherDatabaseHelper helper;
    private boolean isOpened;

    private BaseChannelDao channelDao;

    private MessageDao messageDao;

    public SqlcipherDB(@NonNull String password, @Nullable String licenseCode) {
        this.password = password;
        this.licenseCode = licenseCode;
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    @Nullable
    public BaseChannelDao getChannelDao() {
        return channelDao;
    }

    @Override
    @Nullable
    public MessageDao getMessageDao() {
        return messageDao;
    }

    @Override
    synchronized public DB open(@NonNull Context context, @NonNull DBInitHandler handler) throws SQLException {
        Logger.it(PredefinedTag.DB, ">> DB::open()");

        // onStarted and onCompleted fire on every call, even when the database is already open; if
        // opening throws, onCompleted is skipped and the exception propagates.
        handler.onStarted();

        if (!isOpened()) {
            // The native SQLCipher library has to be loaded before any database object from it is
            // created.
            System.loadLibrary("sqlcipher");
            // Corruption is only logged here; this handler takes no other action.
            final DatabaseErrorHandler databaseErrHandler = db -> Logger.dt(PredefinedTag.DB, "Database corruption detected");

            final SQLiteDatabaseHook sqlcipherHook = new SQLiteDatabaseHook() {
                @Override public void preKey(@NonNull SQLiteConnection connection) {
                    if (licenseCode != null) {
                        final String format = "PRAGMA cipher_license = '%s';";
                        final Object[] args = new Object[]{licenseCode};
                        connection.executeForString(String.format(format, args), new Object[0], null);
                    }
                }

                @Override public void postKey(@NonNull SQLiteConnection connection) {
                }
            };

            final Context appContext = context.getApplicationContext();
            SqlcipherDatabaseHelper dbHelper = new SqlcipherDatabaseHelper(
                    appContext,
                    handler,
                    password,
                    1,
                    databaseErrHandler,
                    sqlcipherHook,
                    true
            );

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchanged without being declared, so open can end with
                // an InterruptedException even though it only declares SQLException.
                throw sneakyThrow(e);
            }

            // Opening for write is where the helper creates or upgrades the schema; both DAOs then
            // share the same writable and readable handles.
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            this.channelDao = new SqlcipherBaseChannelDaoImpl(
                    writableDatabase,
                    readableDatabase
            );

            this.messageDao = new SqlcipherMessageDaoImpl(
                    writableDatabase,
                    readableDatabase
            );

            // Assigned only after both DAOs are built, so a failed open leaves the flag false and
            // open can be called again.
            this.helper = dbHelper;
            this.isOpened = true;
        } else {
            Logger.it(PredefinedTag.DB, "++ database is already opened");
        }

        handler.onCompleted();
        return this;
    }

    @Override
    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            // helper is null if open never succeeded, but the flag is still cleared; the DAO
            // references are kept, so the getters return them until the next open replaces them.
            if (helper != null) {
                helper.close();
            }
            isOpened = false;
        }
    }

    @Override
    public void clearAll() {
        // Nothing is cleared unless open has completed; each DAO is still null-checked because the
        // getters are nullable.
        if (!isOpened()) {
            return;
        }

        BaseChannelDao channelDao = getChannelDao();
        if (channelDao != null) {
            channelDao.clear();
        }

        MessageDao messageDao = getMessageDao();
        if (messageDao != null) {
            messageDao.clear();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as it is and no
        // value is ever returned; callers write throw sneakyThrow(e) only so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
