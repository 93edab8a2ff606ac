/*
 * Supplies Room with a reusable statement that removes every row of the contacts table.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ContactDeleteAll extends SharedSQLiteStatement {
    ContactDeleteAll(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts";
    }
}
