/*
 * Builds the Room insert for event rows. createQuery supplies the six-column statement. bind
 * receives each entity, casts it to EventEntity, and binds every field to its placeholder in
 * column order, with null fields bound as SQL NULL.
 */
package app;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EventDaoImpl$EventInsertionAdapter extends EntityInsertionAdapter {
    public EventDaoImpl$EventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an error, rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`,`timestamps`,`properties`) VALUES (?,?,?,?,?,?)";
    }

    public void bindEvent(SupportSQLiteStatement supportSQLiteStatement, EventEntity event) {
        String str = event.eventName;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        Number count = event.count;
        if (count == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // count goes through intValue, so a value outside int range is truncated first:
            // 4294967297L would be stored as 1.
            supportSQLiteStatement.bindLong(2, count.intValue());
        }
        Number firstUsed = event.firstUsed;
        if (firstUsed == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, firstUsed.longValue());
        }
        Number lastUsed = event.lastUsed;
        if (lastUsed == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, lastUsed.longValue());
        }
        String str2 = event.timestamps;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str2);
        }
        String str3 = event.properties;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str3);
        }
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // An argument that is not an EventEntity fails with ClassCastException.
        bindEvent(supportSQLiteStatement, (EventEntity) entity);
    }
}
