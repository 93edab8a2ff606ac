/*
 * Supplies Room with a reusable UPDATE that sets social_connection_status on contacts rows whose
 * user guid matches.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ContactConnectionUpdate extends SharedSQLiteStatement {
    ContactConnectionUpdate(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
    }
}
