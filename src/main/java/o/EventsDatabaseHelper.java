/*
 * Stores string payloads in a local SQLite database named events, in one table of auto-numbered
 * rows that each get a time stamp when inserted. Each public method of the helper opens the
 * writable database and passes it to a static method of the nested table object. Those methods
 * build the SQL, run inserts and deletes inside transactions, and read rows back as id and payload
 * pairs, newest time stamp first. The table object holds the table and column names as static
 * strings, and every statement is built from them.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    public EventsDatabaseHelper(Context context) {
        // Uses database file name events and schema version 1, and onCreate runs only when the
        // database does not yet exist.
        super(context, "events", (SQLiteDatabase.CursorFactory) null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(EventsTable.INSTANCE.createTableSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Returns every row as an (id, payload) pair ordered by time stamp, newest first, and an empty
     * table gives an empty list.
     */
    public final List<kotlin.Pair<Integer, String>> getEntries() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.queryAll(writableDatabase);
    }

    /**
     * Returns how many rows one transaction inserted, or 0 when an insert throws an Exception and
     * the batch is rolled back.
     */
    public final int insertPayloads(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.insertAll(writableDatabase, list);
    }

    public final void clearEvents() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        EventsTable.deleteAll(writableDatabase);
    }

    public static final class EventsTable {
        public static final EventsTable INSTANCE = new EventsTable();
        private static String ID_COLUMN = "id";
        private static String PAYLOAD_COLUMN = "payload";
        private static String TABLE_NAME = "events";
        private static String TIME_STAMP_COLUMN = "time_stamp";
        /**
         * Column rules: id is an auto-incrementing integer key, payload is required text, and
         * time_stamp is nullable text.
         */
        private static String CREATE_TABLE_SQL = ("CREATE TABLE " + TABLE_NAME + " ( " + ID_COLUMN + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + PAYLOAD_COLUMN + " TEXT NOT NULL," + TIME_STAMP_COLUMN + " TEXT)");

        private EventsTable() {
        }

        public static String createTableSql() {
            return CREATE_TABLE_SQL;
        }

        public static List<kotlin.Pair<Integer, String>> queryAll(SQLiteDatabase sQLiteDatabase) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            // Only id and payload are selected, and the query fixes no order among rows that share
            // a time stamp, as rows from one insertAll call may.
            Closeable closeable = sQLiteDatabase.rawQuery("SELECT " + ID_COLUMN + ", " + PAYLOAD_COLUMN + " FROM " + TABLE_NAME + " order by " + TIME_STAMP_COLUMN + " DESC", (String[]) null);
            List<kotlin.Pair<Integer, String>> list;
            try {
                Cursor cursor = (Cursor) closeable;
                int columnIndex = cursor.getColumnIndex(ID_COLUMN);
                int columnIndex2 = cursor.getColumnIndex(PAYLOAD_COLUMN);
                // Each loop step moves the cursor to the position the index iterator gives, so
                // reading does not rely on this first move.
                cursor.moveToFirst();
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
                Iterable indices = IntRanges.until(0, cursor.getCount());
                Collection arrayList = new ArrayList(CollectionSizes.sizeOrDefault(indices, 10));
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    int position = ((PrimitiveIntIterator) it).nextInt();
                    cursor.moveToPosition(position);
                    arrayList.add(new kotlin.Pair(Integer.valueOf(cursor.getInt(columnIndex)), cursor.getString(columnIndex2)));
                }
                list = (List) arrayList;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeFinally(closeable, th);
                }
            }
            CloseableUtils.closeFinally(closeable, (Throwable) null);
            return list;
        }

        public static int insertAll(SQLiteDatabase sQLiteDatabase, List<String> list) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            Intrinsics.checkNotNullParameter(list, "items");
            int i = 0;
            // All inserts share one transaction, so a batch is kept whole or not at all.
            sQLiteDatabase.beginTransaction();
            try {
                Iterable<String> iterable = list;
                Collection arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
                // Every row is built before any insert, and each takes System.currentTimeMillis()
                // at build time, so rows in one batch can share a time stamp.
                for (String str : iterable) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(PAYLOAD_COLUMN, str);
                    contentValues.put(TIME_STAMP_COLUMN, Long.valueOf(System.currentTimeMillis()));
                    arrayList.add(contentValues);
                }
                for (ContentValues row : (List<ContentValues>) arrayList) {
                    // insertOrThrow throws on a failed insert instead of returning -1, which sends
                    // control to the catch that returns 0.
                    sQLiteDatabase.insertOrThrow(TABLE_NAME, (String) null, row);
                    i++;
                }
                sQLiteDatabase.setTransactionSuccessful();
            } catch (Exception unused) {
                if (sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
                return 0;
            } catch (Throwable th) {
                if (sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
                return i;
            }
            // Control reaches this point only after setTransactionSuccessful, so ending here
            // commits, and an empty list commits nothing and returns 0.
            if (sQLiteDatabase.inTransaction()) {
                sQLiteDatabase.endTransaction();
            }
            return i;
        }

        public static void deleteAll(SQLiteDatabase sQLiteDatabase) {
            Intrinsics.checkNotNullParameter(sQLiteDatabase, "writableDatabase");
            sQLiteDatabase.beginTransaction();
            try {
                // A null where clause deletes every row, and if the delete throws, the finally
                // ends the unmarked transaction, which rolls it back before the exception
                // propagates.
                sQLiteDatabase.delete(TABLE_NAME, (String) null, (String[]) null);
                sQLiteDatabase.setTransactionSuccessful();
            } finally {
                if (sQLiteDatabase.inTransaction()) {
                    sQLiteDatabase.endTransaction();
                }
            }
        }
    }
}
