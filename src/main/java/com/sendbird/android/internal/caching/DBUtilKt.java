/*
 * Runs a block inside a SQLite transaction on the given database and returns the block's result.
 */
package com.sendbird.android.internal.caching;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class DBUtilKt {
    public static final <T> T transaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        try {
            database.beginTransaction();
            T result = runnable.invoke();
            database.setTransactionSuccessful();
            return result;
        } finally {
            // Runs even if the block throws; an unmarked transaction then rolls back.
            database.endTransaction();
        }
    }
}
