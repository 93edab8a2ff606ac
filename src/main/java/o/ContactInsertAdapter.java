/*
 * Binds a Contact's twelve fields to an INSERT OR REPLACE statement on the contacts table, one
 * placeholder per column in the order the column list names them. Room calls bind once for each
 * entity it inserts, reusing the statement that createQuery describes.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactInsertAdapter extends EntityInsertionAdapter {
    ContactInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Room's entry point; the cast makes any argument that is not a Contact fail with
     * ClassCastException.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        bindEntity(statement, (Contact) obj);
    }

    /**
     * Placeholder numbers must match the column order in createQuery; each nullable field binds
     * SQL NULL when its getter returns null instead of passing null to bindString.
     */
    public void bindEntity(SupportSQLiteStatement stmt, Contact contact) {
        // The contact id goes to placeholder 1, where the SQL's nullif turns 0 into NULL.
        stmt.bindLong(1, contact.getContactId());
        if (contact.getContactName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, contact.getContactName());
        }
        if (contact.getPhoneNumber() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, contact.getPhoneNumber());
        }
        if (contact.getProfilePic() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, contact.getProfilePic());
        }
        // The account user id has no null branch and is stored as given; the DAO's searches treat
        // 0 as unregistered and above 0 as registered.
        stmt.bindLong(5, contact.getAccountUserId());
        if (contact.getAccountUserGuid() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, contact.getAccountUserGuid());
        }
        if (contact.getAccountLoyaltyLevel() == null) {
            stmt.bindNull(7);
        } else {
            // The loyalty level is a boxed Integer, unboxed only after the null check.
            stmt.bindLong(7, contact.getAccountLoyaltyLevel().intValue());
        }
        if (contact.getAccountTeamName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, contact.getAccountTeamName());
        }
        if (contact.getAccountUserName() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, contact.getAccountUserName());
        }
        if (contact.getAccountProfilePic() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, contact.getAccountProfilePic());
        }
        // Stored as 1 or 0; the DAO reads any nonzero value back as true.
        stmt.bindLong(11, (long) (contact.isFollowing() ? 1 : 0));
        if (contact.getSocialConnectionStatus() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, contact.getSocialConnectionStatus());
        }
    }

    @Override
    public String createQuery() {
        // On a key conflict, INSERT OR REPLACE deletes the existing row and writes this one.
        // nullif(?, 0) stores NULL for a contact id of 0 and the given id otherwise.
        return "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
