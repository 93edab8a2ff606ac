/*
 * Room insertion adapter for the attributes table, binding each setFocusGain's name and value into
 * one INSERT statement.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class setWillPauseWhenDucked$InsertionAdapter extends EntityInsertionAdapter<setFocusGain> {
    public setWillPauseWhenDucked$InsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the existing row.
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }

    /**
     * Placeholder 1 takes attributeName and 2 takes attribute_value, matching the column order in
     * createQuery; null fields bind SQL NULL.
     */
    public void bind(SupportSQLiteStatement supportSQLiteStatement, setFocusGain setfocusgain) {
        String str = setfocusgain.attributeName;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = setfocusgain.attributeValue;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }
}
