/*
 * Adds a user_modified BOOLEAN column with a default of 0 to network_logs. The ALTER is skipped
 * when DatabaseColumns already reports the column, so repeated runs leave the schema unchanged.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.internal.storage.cache.db.DatabaseColumns;

public final class NetworkLogsUserModifiedMigration implements DatabaseMigration {
    @Override
    public void migrate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (DatabaseColumns.INSTANCE.hasColumn(db, "network_logs", "user_modified")) {
            return;
        }
        db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
    }
}
