/*
 * Gives typed table access over a SQLCipher database through two handles: every delete, insert,
 * upsert and update goes to writer, and every query goes to reader. Subclasses supply a table name
 * and the mapping between rows and entities in both directions. The helpers take an explicit table
 * name rather than reading tableName. The companion holds padded SQL fragments and a quoting
 * helper for IN lists.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(val writer: SQLiteDatabase, val reader: SQLiteDatabase) {
    abstract val tableName: String

    abstract fun cursorToEntity(cursor: Cursor): T

    /**
     * T & Any makes the entity non-null even when T is a nullable type.
     */
    abstract fun toContentValues(entity: T & Any): ContentValues

    fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return writer.delete(tableName, whereClause, whereArgs)
    }

    fun insert(tableName: String, values: ContentValues?): Long {
        // A null nullColumnHack is passed; unlike insertOrThrow, failure comes back as -1 rather
        // than an exception.
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(tableName: String, values: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun upsert(tableName: String, values: ContentValues): Long {
        // CONFLICT_REPLACE deletes the conflicting row and inserts anew, so columns missing from
        // values get defaults, not old values.
        return writer.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun update(tableName: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        // CONFLICT_IGNORE skips rows whose update would break a constraint, so the count can be
        // below the rows matched.
        return writer.updateWithOnConflict(
            tableName,
            values,
            whereClause,
            whereArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): Cursor {
        return reader.query(
            tableName, columns, selection, selectionArgs, null, null, orderBy
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName, columns, selection, selectionArgs, null, null, orderBy, limit
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit
        )
    }

    companion object {
        const val _OR_ = " OR "
        const val _AND_ = " AND "
        const val _IN_ = " IN "
        const val ASC = "ASC"
        const val DESC = "DESC"

        /**
         * Joins the values as a parenthesized list of double-quoted items; embedded quotes are doubled.
         */
        @JvmStatic
        fun toQueryString(args: List<*>): String {
            // For example, the list a and b"c becomes ("a","b""c"), and an empty list gives ().
            return args.joinToString(",", "(", ")") { "\"${it.toString().replace("\"", "\"\"")}\"" }
        }
    }
}
