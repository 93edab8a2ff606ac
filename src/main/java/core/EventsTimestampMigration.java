/*
 * Upgrades the Room schema by one step. It adds a nullable timestamps text column to events and
 * creates the widget_data table keyed by clientElementId; initDatabase registers it for version 1
 * to 2.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class EventsTimestampMigration extends Migration {
    public EventsTimestampMigration(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
    }
}
