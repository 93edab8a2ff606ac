/*
 * Runs a block inside a transaction on an SQLCipher database and returns its result, committing
 * only when the block returns normally.
 */
package com.sendbird.android.internal.caching;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class SqlcipherDBUtilKt {
    public static final <T> T cipherTransaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        try {
            database.beginTransaction();
            T v = runnable.invoke();
            database.setTransactionSuccessful();
            return v;
        } finally {
            // Runs even if the block throws, rolling back an unmarked transaction.
            database.endTransaction();
        }
    }
}
