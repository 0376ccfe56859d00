/*
 * Keeps the plain SQLite cache and the channel and message DAOs built on it. open() creates the
 * helper, takes its writer and reader connections, gives both to each DAO and sets the opened
 * flag. close() closes the helper and clears the flag. clearAll() empties both DAOs while the flag
 * is set. open() and close() lock on this instance, but clearAll() and the getters and setters do
 * not.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

public class PlainDB implements com.sendbird.android.internal.caching.DB {
    private BaseChannelDao channelDao;
    private PlainDatabaseHelper helper;
    private boolean isOpened;
    private MessageDao messageDao;
    @Override // com.sendbird.android.internal.caching.DB
    public boolean isOpened() {
        return this.isOpened;
    }

    public void setOpened$sendbird_release(boolean isOpened) {
        this.isOpened = isOpened;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public void setChannelDao$sendbird_release(BaseChannelDao baseChannelDao) {
        this.channelDao = baseChannelDao;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    public void setMessageDao$sendbird_release(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public DB open(Context context, DBInitHandler handler) throws android.database.SQLException {
        DB db;
        // The lock keeps two threads from both seeing isOpened() as false and each building its
        // own helper and DAOs.
        synchronized (this) {
            o.Preconditions.checkNotNullParameter(context, "context");
            o.Preconditions.checkNotNullParameter(handler, "handler");
            Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: " + ((Object) this.isOpened()));
            // The handler gets onStarted and onCompleted on both paths, so a repeat open still
            // reports a full start-to-finish cycle.
            handler.onStarted();
            if (isOpened()) {
                Logger.it(PredefinedTag.DB, "++ database is already opened");
                handler.onCompleted();
                db = this;
            } else {
                PlainDatabaseHelper databaseHelper = createDatabaseHelper(context, handler);
                // With SQLiteOpenHelper, the first of these calls is what creates or upgrades the
                // file, running the helper's onConfigure, onCreate or onUpgrade, and onOpen. A
                // SQLException thrown here leaves isOpened false and onCompleted uncalled.
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                o.Preconditions.checkNotNullExpressionValue(writableDatabase, "writer");
                o.Preconditions.checkNotNullExpressionValue(readableDatabase, "reader");
                // Both DAOs get the same writer and reader, so channel and message writes go to
                // one database file.
                setChannelDao$sendbird_release(new BaseChannelDaoImpl(writableDatabase, readableDatabase));
                setMessageDao$sendbird_release(new MessageDaoImpl(writableDatabase, readableDatabase));
                this.helper = databaseHelper;
                // Set only after both DAOs and the helper are in place, so isOpened() true means
                // the getters return usable DAOs.
                setOpened$sendbird_release(true);
                handler.onCompleted();
                db = this;
            }
        }
        return db;
    }

    @Override // com.sendbird.android.internal.caching.DB
    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            // The helper and DAO fields are not cleared. After close() only the flag tells the
            // cache is shut, and a later open() builds a fresh helper.
            PlainDatabaseHelper databaseHelper = this.helper;
            if (databaseHelper != null) {
                databaseHelper.close();
            }
            setOpened$sendbird_release(false);
        }
    }

    @Override // com.sendbird.android.internal.caching.DB
    public void clearAll() {
        // When the cache is not open this returns at once, with no error, and nothing is cleared.
        // This check is made outside the lock.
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

    /**
     * Factory called by open() each time it builds a new helper. It is public and not final, so a
     * subclass can supply a different helper.
     */
    public PlainDatabaseHelper createDatabaseHelper(Context context, DBInitHandler handler) {
        o.Preconditions.checkNotNullParameter(context, "context");
        o.Preconditions.checkNotNullParameter(handler, "handler");
        return new PlainDatabaseHelper(context, handler);
    }
}
