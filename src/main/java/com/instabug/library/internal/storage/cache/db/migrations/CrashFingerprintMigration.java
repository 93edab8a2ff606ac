/*
 * Adds a nullable fingerprint TEXT column to crashes_table unless the column is already there, so
 * the migration can run more than once. The column check runs first, and migrate issues the ALTER
 * only when that check returns false.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrashFingerprintMigration implements DatabaseMigration {
    private final boolean hasFingerprintColumn(SQLiteDatabase db) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            boolean hasColumn = false;
            // LIMIT 0 returns no rows but still exposes the table's column names, which is all
            // getColumnIndex needs. The cursor is closed whether the lookup succeeds or throws.
            Cursor cursor = db.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
            if (cursor != null) {
                try {
                    if (cursor.getColumnIndex("fingerprint") != -1) {
                        hasColumn = true;
                    }
                } catch (Throwable throwable) {
                    cursor.close();
                    throw throwable;
                }
                cursor.close();
            }
            obj = Result.constructor_impl(Boolean.valueOf(hasColumn));
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        // Any failure of the query or lookup is read as the column being absent, so migrate goes
        // on to run the ALTER.
        Boolean bool = Boolean.FALSE;
        if (Result.isFailure_impl(obj)) {
            return bool;
        }
        return ((Boolean) obj).booleanValue();
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (hasFingerprintColumn(db)) {
            return;
        }
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
    }
}
