/*
 * Defines the same two-table cache schema as the plain helper, but on an SQLCipher database opened
 * with a password. Name and version come from the DBInitHandler, and the stored version decides
 * whether onCreate or onUpgrade runs on first access. Upgrades from below 4005 drop and rebuild
 * both tables and clear channel sync preferences; upgrades from 4005 add the notification status
 * column and delete feed messages. Write-ahead logging is disabled in onConfigure, and each open
 * is reported to the handler.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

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
    private final DBInitHandler handler;

    public SqlcipherDatabaseHelper(Context context, DBInitHandler handler, String password, int minimumSupportVersion, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook, boolean enableForeignKeys) {
        // Forwards the password, minimum support version, error handler, connection hook and
        // foreign-key flag unchanged to the SQLCipher base helper; the application context avoids
        // holding a shorter-lived context.
        super(context.getApplicationContext(), handler.getDbName(), password, (SQLiteDatabase.CursorFactory) null, handler.getDbVersion(), minimumSupportVersion, errorHandler, hook, enableForeignKeys);
        this.handler = handler;
    }

    public final DBInitHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        // The handler is notified before the tables are created.
        handler.onCreate();
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Composite key of channel_url, message_id and request_id; one message_id can appear under
        // several request_id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        handler.onUpgrade(oldVersion, newVersion);
        // Example: stored version 4004 rebuilds everything, 4005 takes the ALTER and the feed
        // purge, and 4006 or higher runs neither; the else-if stops rebuilt tables, which already
        // include the column, from getting a duplicate ALTER.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            addMessageStatus(db);
            deleteAllFeedNotifications(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        // onConfigure precedes the create, upgrade and open callbacks, so the journal mode is
        // fixed before schema work.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        // Called on every open of the helper, after any create or upgrade step.
        handler.onOpened();
    }

    private final void clearAndRecreateDataBase(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        // Stored channel sync progress is cleared too, since the channel rows it tracked were just
        // dropped.
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase db) {
        // Rows already present receive the default 'NONE'.
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase db) {
        StringBuilder append = new StringBuilder().append("channel_type = '");
        ChannelType channelType = ChannelType.FEED;
        // The filter is channel_type = '<feed value>', built by concatenation with null selection
        // arguments.
        db.delete("sendbird_message_table", append.append(channelType.getValue()).append('\'').toString(), null);
    }
}
