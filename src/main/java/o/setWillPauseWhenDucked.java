/*
 * Room data-access implementation for the attributes table, storing name/value pairs as
 * setFocusGain rows. Writes go through the insertion adapter or the shared update statement inside
 * a database transaction. Reads build a RoomSQLiteQuery, run it through DBUtil.query and map each
 * cursor row into a new setFocusGain. Every method first checks that no suspending transaction is
 * active. Each acquired query, statement or cursor is released in a finally block, so it is
 * returned even when the query throws.
 */
package o;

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

public final class setWillPauseWhenDucked implements onAudioFocusChange {
    public final RoomDatabase database;
    /**
     * Shared, reusable statement: it must be acquired before binding and released after each use,
     * as updateAttributeValue does.
     */
    public final SharedSQLiteStatement updateStatement;
    public final EntityInsertionAdapter insertionAdapter;

    public setWillPauseWhenDucked(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new setWillPauseWhenDucked$InsertionAdapter(roomDatabase);
        this.updateStatement = new UpdateAttributeValueStatement(roomDatabase);
    }

    @Override // o.onAudioFocusChange
    public void insert(setFocusGain... setfocusgainArr) {
        this.database.assertNotSuspendingTransaction();
        // All entities go into one transaction, so if any insert aborts, endTransaction runs
        // without setTransactionSuccessful and none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(setfocusgainArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // o.onAudioFocusChange
    public void updateAttributeValue(String str, String str2) {
        this.database.assertNotSuspendingTransaction();
        // The second argument binds placeholder 1 and the first binds placeholder 2, so this order
        // must stay matched to the SQL of UpdateAttributeValueStatement.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction lets the next update reuse the shared statement, even
            // when executeUpdateDelete threw.
            this.updateStatement.release(acquire);
        }
    }

    @Override // o.onAudioFocusChange
    public setFocusGain findByName(String str) {
        setFocusGain setfocusgain;
        // LIMIT 1 means at most one row is read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM attributes where attributeName = ? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Column indexes are looked up by name, so the mapping does not depend on the column
            // order of SELECT *; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // When no row has this name, moveToFirst fails and the method returns null.
            if (query.moveToFirst()) {
                setfocusgain = new setFocusGain();
                setfocusgain.attributeName = query.getString(columnIndexOrThrow);
                setfocusgain.attributeValue = query.getString(columnIndexOrThrow2);
            } else {
                setfocusgain = null;
            }
            return setfocusgain;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // o.onAudioFocusChange
    public List<setFocusGain> findByNames(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM attributes where attributeName IN (");
        int size = list.size();
        // Adds one placeholder per list element, e.g. three names give IN (?,?,?), and the loop
        // below binds them to indexes 1, 2 and 3 in list order.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        int i = 1;
        for (String str : list) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // getCount only sizes the list up front; rows are appended in cursor order, and names
            // that match nothing produce no entry.
            ArrayList<setFocusGain> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                setFocusGain setfocusgain = new setFocusGain();
                setfocusgain.attributeName = query.getString(columnIndexOrThrow);
                setfocusgain.attributeValue = query.getString(columnIndexOrThrow2);
                arrayList.add(setfocusgain);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
