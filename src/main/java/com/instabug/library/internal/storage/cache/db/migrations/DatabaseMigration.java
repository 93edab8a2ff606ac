package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

/** One change to the SDK's database, applied to an open database. */
public interface DatabaseMigration {
    void migrate(SQLiteDatabase db);
}
