/*
 * A Room SharedSQLiteStatement: Room compiles the query from createQuery and reuses that compiled
 * statement across callers. Each caller binds the new value and the attribute name before
 * executing it.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateAttributeValueStatement extends SharedSQLiteStatement {
    public UpdateAttributeValueStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Parameter 1 is the new value and parameter 2 is the name, so callers bind them in that
        // order.
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
