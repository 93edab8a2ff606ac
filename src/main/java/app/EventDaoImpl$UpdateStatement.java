/*
 * Reusable UPDATE that sets count, last_used and timestamps on every events row whose eventName
 * equals the fourth parameter.
 */
package app;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class EventDaoImpl$UpdateStatement extends SharedSQLiteStatement {
    public EventDaoImpl$UpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE events SET count = ?, last_used = ?, timestamps = ? WHERE eventName = ?";
    }
}
