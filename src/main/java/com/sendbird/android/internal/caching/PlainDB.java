/*
 * Opens and holds an unencrypted SQLite cache and exposes channel and message DAOs built over it.
 * open creates the helper once, takes writable and readable handles, wires both DAOs to them and
 * sets isOpened; later calls only report completion to the handler. close releases the helper and
 * clears the flag, and clearAll empties both DAOs only while the flag is set. open and close
 * synchronize on this instance while getters and clearAll do not, and the DAOs stay null until the
 * first successful open.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

public class PlainDB implements DB {
    private BaseChannelDao channelDao;
    /**
     * Set only after the helper and both DAOs exist, so a failed open leaves it false and a retry
     * rebuilds everything.
     */
    private boolean isOpened = false;
    private PlainDatabaseHelper helper;
    private MessageDao messageDao;

    public boolean isOpened() {
        return this.isOpened;
    }

    public void setOpened$sendbird_release(boolean opened) {
        this.isOpened = opened;
    }

    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public void setChannelDao$sendbird_release(BaseChannelDao baseChannelDao) {
        this.channelDao = baseChannelDao;
    }

    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    public void setMessageDao$sendbird_release(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    public DB open(Context context, DBInitHandler dbInitHandler) throws SQLException {
        DB databaseManager;
        synchronized (this) {
            PlainDatabaseHelper plainDatabaseHelper;
            Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: " + isOpened());
            // The handler gets onStarted and then onCompleted on both branches; if opening throws,
            // onCompleted is skipped.
            dbInitHandler.onStarted();
            if (!isOpened()) {
                plainDatabaseHelper = createDatabaseHelper(context, dbInitHandler);
                // The first getWritableDatabase call is where SQLiteOpenHelper creates or upgrades
                // the file, running the helper's onConfigure, onCreate or onUpgrade, and onOpen
                // callbacks.
                SQLiteDatabase writer = plainDatabaseHelper.getWritableDatabase();
                SQLiteDatabase reader = plainDatabaseHelper.getReadableDatabase();
                setChannelDao$sendbird_release(new BaseChannelDaoImpl(writer, reader));
                setMessageDao$sendbird_release(new MessageDaoImpl(writer, reader));
                helper = plainDatabaseHelper;
                setOpened$sendbird_release(true);
                dbInitHandler.onCompleted();
                databaseManager = this;
            } else {
                Logger.it(PredefinedTag.DB, "++ database is already opened");
                dbInitHandler.onCompleted();
                databaseManager = (DB) this;
            }
        }
        return databaseManager;
    }

    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            // Null until the first successful open, so close before open only clears the flag.
            SQLiteOpenHelper helper = this.helper;
            if (helper != null) {
                helper.close();
            }
            setOpened$sendbird_release(false);
        }
    }

    public void clearAll() {
        if (!isOpened()) {
            return;
        }
        BaseChannelDao baseChannelDao = getChannelDao();
        if (baseChannelDao != null) {
            baseChannelDao.clear();
        }
        MessageDao messageDao = getMessageDao();
        if (messageDao != null) {
            messageDao.clear();
        }
    }

    /**
     * Public and non-final, so a subclass can return another helper for open to use.
     */
    public PlainDatabaseHelper createDatabaseHelper(Context context, DBInitHandler handler) {
        return new PlainDatabaseHelper(context, handler);
    }
}
