/*
 * Upgrades the schema by one step, creating the storyview table keyed by storyId with a last
 * viewed slide index and an update time, and adding a properties column to events. initDatabase
 * registers it for version 3 to 4.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class StoryviewMigration extends Migration {
    public StoryviewMigration(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
        db.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
