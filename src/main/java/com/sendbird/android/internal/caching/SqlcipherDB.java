package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl;

import java.util.Arrays;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.SQLException;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

public final class SqlcipherDB implements DB {
    private BaseChannelDao channelDao;
    private final String licenseCode;
    /**
     * Handed to the helper as the database key.
     */
    private final String password;
    private boolean isOpened = false;
    private SqlcipherDatabaseHelper helper;
    private MessageDao messageDao;

    public SqlcipherDB(String password, String licenseCode) {
        this.password = password;
        this.licenseCode = licenseCode;
    }

    public boolean isOpened() {
        return this.isOpened;
    }

    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            SqlcipherDatabaseHelper sendbirdDatabaseHelper = this.helper;
            if (sendbirdDatabaseHelper != null) {
                sendbirdDatabaseHelper.close();
            }
            this.isOpened = false;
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

    public DB open(Context context, DBInitHandler dbInitHandler) throws SQLException {
        try {
            synchronized (this) {
                Logger.it(PredefinedTag.DB, ">> DB::open()");
                // onStarted precedes the open check and onCompleted follows on both branches; a
                // throw skips onCompleted and leaves isOpened false.
                dbInitHandler.onStarted();
                if (!isOpened()) {
                    // The native SQLCipher library has to be loaded before any SQLCipher database
                    // object is used.
                    System.loadLibrary("sqlcipher");
                    // Corruption is only logged here.
                    DatabaseErrorHandler errorHandler = database -> Logger.dt(PredefinedTag.DB, "Database corruption detected");
                    SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                        @Override
                        public void preKey(SQLiteConnection connection) {
                            if (SqlcipherDB.this.licenseCode != null) {
                                String licensePragma = "PRAGMA cipher_license = '%s';";
                                Object[] formatArgs = new Object[]{SqlcipherDB.this.licenseCode};
                                String query = String.format(licensePragma, Arrays.copyOf(formatArgs, formatArgs.length));
                                connection.executeForString(query, new Object[0], null);
                            }
                        }

                        @Override
                        public void postKey(SQLiteConnection connection) {
                        }
                    };
                    Context applicationContext = context.getApplicationContext();
                    // Arguments after the password: 1 as minimum support version, the logging
                    // error handler, the license hook, and foreign keys enabled.
                    SqlcipherDatabaseHelper databaseHelper = new SqlcipherDatabaseHelper(applicationContext, dbInitHandler, this.password, 1, errorHandler, hook, true);
                    // Blocks the calling thread for 3000 ms while holding this instance's lock, so
                    // a concurrent open or close waits too; an interrupt surfaces through
                    // sneakyThrow.
                    Thread.sleep(3000);
                    // The first getWritableDatabase call applies the key and runs the helper's
                    // create or upgrade callbacks.
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                    this.channelDao = new SqlcipherBaseChannelDaoImpl(writableDatabase, readableDatabase);
                    this.messageDao = new SqlcipherMessageDaoImpl(writableDatabase, readableDatabase);
                    this.helper = databaseHelper;
                    this.isOpened = true;
                    dbInitHandler.onCompleted();
                    return this;
                }
                Logger.it(PredefinedTag.DB, "++ database is already opened");
                dbInitHandler.onCompleted();
                return this;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw statement only lets the compiler see that open
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from the sleep) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged while the
        // call site infers T as an unchecked type.
        throw (T) thrown;
    }
}
