/*
 * Defines the cache schema for a plain SQLite database and reports lifecycle events to a
 * DBInitHandler. The file name and schema version come from the handler, and SQLiteOpenHelper
 * compares that version with the one stored in the file to pick onCreate or onUpgrade. onCreate
 * builds a channel table and a message table; onUpgrade either drops and rebuilds both, or adds
 * one column and purges feed messages, depending on the old version. Write-ahead logging is turned
 * off in onConfigure, and each open is reported through onOpened.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

public class PlainDatabaseHelper extends SQLiteOpenHelper {
    private final DBInitHandler handler;

    public PlainDatabaseHelper(Context context, DBInitHandler handler) {
        // Passes the application context, so the helper does not keep a shorter-lived context such
        // as an activity alive.
        super(context.getApplicationContext(), handler.getDbName(), (SQLiteDatabase.CursorFactory) null, handler.getDbVersion());
        this.handler = handler;
    }

    public final DBInitHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        handler.onCreate();
        // One row per channel URL; the scalar columns sit beside a serialized_data blob.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // The key combines channel_url, message_id and request_id, so rows with the same
        // message_id but different request_id values are stored separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        handler.onUpgrade(oldVersion, newVersion);
        // Example: old version 4003 drops and rebuilds both tables; 4005 adds the status column
        // and deletes feed rows; 4006 or later changes nothing here. The else keeps rebuilt
        // tables, which already have the column, from getting a second ALTER.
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
        // onConfigure runs before onCreate, onUpgrade and onOpen, so the journal mode is set
        // before any schema work.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        handler.onOpened();
    }

    private final void clearAndRecreateDataBase(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        // Also drops stored channel sync data in preferences, since the channel rows it described
        // are gone.
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase db) {
        // Existing rows get the default 'NONE' for the new column.
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase db) {
        StringBuilder append = new StringBuilder().append("channel_type = '");
        ChannelType channelType = ChannelType.FEED;
        // Builds the clause channel_type = '<feed value>' by concatenation, with no selection
        // arguments.
        db.delete("sendbird_message_table", append.append(channelType.getValue()).append('\'').toString(), null);
    }
}
