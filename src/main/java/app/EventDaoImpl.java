/*
 * Room data access for the events table. Inserts go through the insertion adapter inside a
 * transaction, and updates bind the shared statement. Reads run SELECT queries and map each cursor
 * row to an EventEntity. Each method calls assertNotSuspendingTransaction before using the
 * database. Statements and queries are acquired for each call and released in finally blocks, so
 * they return to their pools even when execution throws.
 */
package app;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;
    /**
     * Reused by every insertEvents call; it holds the INSERT text and the per-field binding.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Pooled UPDATE statement: each acquire needs a matching release, which updateEvent does in
     * its finally block.
     */
    public final SharedSQLiteStatement updateStatement;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EventDaoImpl$EventInsertionAdapter(database);
        this.updateStatement = new EventDaoImpl$UpdateStatement(database);
    }

    @Override
    public void insertEvents(EventEntity... events) {
        // Room check that rejects this blocking call while a suspending transaction is in
        // progress.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities go in one transaction. If the third of five inserts aborts,
            // setTransactionSuccessful is skipped and none of the five rows is committed.
            this.insertionAdapter.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateEvent(String eventName, Integer count, Long lastUsed, String timestamps) {
        this.database.assertNotSuspendingTransaction();
        // Binding follows the statement's placeholder order: count, last_used, timestamps, then
        // eventName for the WHERE clause.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        if (count == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, count.intValue());
        }
        if (lastUsed == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, lastUsed.longValue());
        }
        if (timestamps == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, timestamps);
        }
        // A null eventName binds NULL, and "eventName = NULL" matches no row in SQL, so the update
        // then changes nothing.
        if (eventName == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, eventName);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so an update that matched no row looks the same
            // to the caller as one that did.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction and also runs on failure, so the pooled statement
            // is returned either way.
            this.updateStatement.release(acquire);
        }
    }

    @Override
    public EventEntity getEvent(String eventName) {
        EventEntity result;
        // LIMIT 1 yields at most one row even if several share the name. With no match, or a null
        // name, null is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events where eventName = ? LIMIT 1", 1);
        if (eventName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, eventName);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Column indexes are resolved by name once, before any row is read; a missing column
            // throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "eventName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "first_used");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestamps");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "properties");
            if (query.moveToFirst()) {
                EventEntity event = new EventEntity();
                event.eventName = query.getString(columnIndexOrThrow);
                // Nullable numeric columns are checked with isNull first, because getInt on a NULL
                // column yields 0 and would lose the difference between NULL and zero.
                if (query.isNull(columnIndexOrThrow2)) {
                    event.count = null;
                } else {
                    event.count = Integer.valueOf(query.getInt(columnIndexOrThrow2));
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    event.firstUsed = null;
                } else {
                    event.firstUsed = Long.valueOf(query.getLong(columnIndexOrThrow3));
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    event.lastUsed = null;
                } else {
                    event.lastUsed = Long.valueOf(query.getLong(columnIndexOrThrow4));
                }
                event.timestamps = query.getString(columnIndexOrThrow5);
                event.properties = query.getString(columnIndexOrThrow6);
                result = event;
            } else {
                result = null;
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<EventEntity> getEvents(List<String> eventNames) {
        ArrayList<EventEntity> arrayList;
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM events where eventName IN (");
        int size = eventNames.size();
        // One placeholder per name: three names give IN (?,?,?). An empty list gives IN (), which
        // SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // The argument count is just the number of name placeholders.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        // SQLite parameters are 1-based, so binding starts at 1 and follows the list's iteration
        // order.
        int i = 1;
        for (String eventName : eventNames) {
            if (eventName == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, eventName);
            }
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "eventName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "first_used");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "last_used");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "timestamps");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "properties");
            // There is no ORDER BY, so rows come in SQLite's order, not the order of eventNames.
            // Names with no stored row are simply absent from the result.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                EventEntity event = new EventEntity();
                event.eventName = query.getString(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    event.count = null;
                } else {
                    event.count = Integer.valueOf(query.getInt(columnIndexOrThrow2));
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    event.firstUsed = null;
                } else {
                    event.firstUsed = Long.valueOf(query.getLong(columnIndexOrThrow3));
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    event.lastUsed = null;
                } else {
                    event.lastUsed = Long.valueOf(query.getLong(columnIndexOrThrow4));
                }
                event.timestamps = query.getString(columnIndexOrThrow5);
                event.properties = query.getString(columnIndexOrThrow6);
                arrayList.add(event);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
