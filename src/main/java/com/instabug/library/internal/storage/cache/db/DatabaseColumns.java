package com.instabug.library.internal.storage.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Reads a table's columns, for migrations that add a column only when it is missing. */
public final class DatabaseColumns {
    public static final DatabaseColumns INSTANCE = new DatabaseColumns();

    private DatabaseColumns() {
    }

    /** Whether the table has the column; the table name is the caller's constant, not a value. */
    public boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", new String[0]);
        try {
            return cursor.getColumnIndex(column) != -1;
        } finally {
            cursor.close();
        }
    }
}
