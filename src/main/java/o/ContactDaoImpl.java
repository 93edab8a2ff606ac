/*
 * Implements the contacts data access object on Room: writes go through one insertion adapter and
 * two shared statements built in the constructor, and reads run pooled RoomSQLiteQuery objects and
 * map each cursor row into a Contact. Every write binds its arguments and then runs inside a
 * transaction that is marked successful only once the statement finishes, and it hands its
 * statement back for reuse in a finally block. Every read checks that no suspending transaction is
 * active and queries without copying the cursor. It then resolves column indexes by name and
 * closes the cursor before releasing the query to its pool. The three searches rank rows by how
 * closely contact_name matches the text.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The only state is the database handle and three statement helpers fixed at construction; every
 * method is synchronous and works on the calling thread.
 */
public final class ContactDaoImpl implements ContactDao {
    /**
     * Database whose transactions wrap every write and on which every query runs.
     */
    private final RoomDatabase __db;
    /**
     * Binds Contact objects to the INSERT OR REPLACE statement that insertAll runs.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;
    /**
     * Helper for deleteAll; acquire hands out a compiled statement and release returns it so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Helper for the connection-status update, whose two placeholders are status first, then user
     * guid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConnectionStatus;

    /**
     * Only builds the helpers; no SQL compiles or runs until a method is called.
     */
    public ContactDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfContact = new ContactInsertAdapter(database);
        this.__preparedStmtOfUpdateConnectionStatus = new ContactConnectionUpdate(database);
        this.__preparedStmtOfDeleteAll = new ContactDeleteAll(database);
    }

    /**
     * Inserts the whole list in one transaction, so a failing row throws past
     * setTransactionSuccessful and endTransaction rolls back every row of this call. The returned
     * ids follow the list order, one per contact; an empty list commits an empty transaction and
     * returns an empty list.
     */
    @Override
    public List<Long> insertAll(List<Contact> list) {
        List<Long> ids;
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws in that case.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            ids = this.__insertionAdapterOfContact.insertAndReturnIdsList(list);
            // Marks the work for commit; without it, endTransaction in the finally block would
            // roll everything back.
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets social_connection_status on every row whose user guid equals userGuid; a null status
     * writes NULL into the column. Example: status "S" with guid "g1" changes all rows holding
     * "g1", which may be zero, one or several. A null userGuid binds NULL, and because NULL = NULL
     * is not true in SQL, no row changes.
     */
    @Override
    public void updateConnectionStatus(String status, String userGuid) {
        this.__db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction opens; acquire can return the helper's cached
        // statement, so it has to be released afterwards.
        SupportSQLiteStatement __sqLiteStatementAcquire = this.__preparedStmtOfUpdateConnectionStatus.acquire();
        if (status == null) {
            __sqLiteStatementAcquire.bindNull(1);
        } else {
            __sqLiteStatementAcquire.bindString(1, status);
        }
        if (userGuid == null) {
            __sqLiteStatementAcquire.bindNull(2);
        } else {
            __sqLiteStatementAcquire.bindString(2, userGuid);
        }
        this.__db.beginTransaction();
        try {
            // The count of changed rows is discarded, so matching nothing is not an error.
            __sqLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction inside finally, so the statement goes back to the
            // helper even when the update throws.
            this.__preparedStmtOfUpdateConnectionStatus.release(__sqLiteStatementAcquire);
        }
    }

    /**
     * Empties the contacts table in one transaction with the shared DELETE statement; on an empty
     * table nothing changes and it returns normally.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement __sqLiteStatementAcquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            __sqLiteStatementAcquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(__sqLiteStatementAcquire);
        }
    }

    /**
     * Returns every contact sorted by contact_name; the query has no placeholders, hence the
     * argument count 0. Under SQLite's ascending order, rows with a NULL name come first.
     */
    @Override
    public List<Contact> getAll() {
        // Taken from Room's query pool and released in the finally block after the cursor is
        // closed.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("select * from contacts ORDER BY contact_name", 0);
        this.__db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor and null passes no cancellation signal, so the
        // rows are read from the live cursor, which must be closed here.
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // Indexes are looked up by name, so the table's column order does not matter; a
            // missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            // Sized from the row count so the list does not regrow while it fills.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Arguments follow the Contact constructor order. contact_id and the user id are
                // read with getInt and no null check. Nullable text columns and the loyalty level
                // map SQL NULL to null, and is_following turns any nonzero value into true.
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // Runs both on success and when mapping throws, so neither the cursor nor the pooled
            // query is left open.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Returns contacts whose contact_id lies in the closed range from startId to endId, ordered by
     * id. BETWEEN includes both ends, so 5 and 7 return whichever of ids 5, 6 and 7 exist. If
     * startId is greater than endId the range is empty, and so is the list.
     */
    @Override
    public List<Contact> getByIdRange(long startId, long endId) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id", 2);
        // Placeholder 1 is the lower bound and 2 the upper; swapping them gives an empty result,
        // not an error.
        roomSQLiteQueryAcquire.bindLong(1, startId);
        roomSQLiteQueryAcquire.bindLong(2, endId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            // Lookup and row mapping are the same as in getAll; a new Contact constructor field
            // means editing each of the six copies in this class.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Looks up a single id but returns a list: empty when no row has that id, otherwise the
     * matching rows.
     */
    @Override
    public List<Contact> getById(long contactId) {
        // The parentheses around the placeholder do not change the comparison; one argument is
        // bound.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id = (?)", 1);
        roomSQLiteQueryAcquire.bindLong(1, contactId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Substring search over contact_name, phone_number and the user team name column, ranked exact
     * name match first, then names starting with the text, then any other match. With text "ra", a
     * contact named "ra" ranks 1, "Ravi" 2 and "Kiran" 3, because SQLite's LIKE ignores ASCII case
     * while = does not. Rows of equal rank come back in no fixed order.
     */
    @Override
    public List<Contact> searchContacts(String searchText) {
        // Five placeholders all take the same text, three for the WHERE filters and two for the
        // ranking CASE. Nothing escapes % or _ in the text, so they act as LIKE wildcards. An
        // empty text matches every row in which any searched column is non-null.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5);
        // A null searchText binds NULL in every slot; concatenating NULL gives NULL, so no LIKE
        // holds and the list is empty.
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(4);
        } else {
            roomSQLiteQueryAcquire.bindString(4, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(5);
        } else {
            roomSQLiteQueryAcquire.bindString(5, searchText);
        }
        // The check runs after binding but before the query touches the database.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Same substring search and ranking as searchContacts, limited to rows whose user id is
     * greater than 0. The parentheses group the ORs so the user-id filter applies to every
     * alternative; without them AND would attach only to the last phone test.
     */
    @Override
    public List<Contact> searchRegisteredContacts(String searchText) {
        // Six placeholders all take the same text: four for the filters, with phone_number tested
        // twice, and two for ranking.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE (contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 6);
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(4);
        } else {
            roomSQLiteQueryAcquire.bindString(4, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(5);
        } else {
            roomSQLiteQueryAcquire.bindString(5, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(6);
        } else {
            roomSQLiteQueryAcquire.bindString(6, searchText);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Matches name or phone only, not team name, and keeps rows whose user id is exactly 0. Rows
     * with a negative user id fall in neither this search nor searchRegisteredContacts.
     */
    @Override
    public List<Contact> searchUnregisteredContacts(String searchText) {
        // Five placeholders: three filters, phone_number among them twice, then the two ranking
        // slots.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE (contact_name LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5);
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(4);
        } else {
            roomSQLiteQueryAcquire.bindString(4, searchText);
        }
        if (searchText == null) {
            roomSQLiteQueryAcquire.bindNull(5);
        } else {
            roomSQLiteQueryAcquire.bindString(5, searchText);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contact_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "phone_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profile_pic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_guid");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_loyalty_level");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_team_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_user_name");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dream11_profile_pic");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_following");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "social_connection_status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(new Contact(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5), cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.getInt(columnIndexOrThrow11) != 0, cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Returns Collections.emptyList, which is immutable, so calling add on the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
