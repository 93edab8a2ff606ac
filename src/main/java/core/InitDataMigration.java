/*
 * Upgrades the schema by one step, creating the init_data table with an auto-incremented id and an
 * initData text column. initDatabase registers it for version 2 to 3.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class InitDataMigration extends Migration {
    public InitDataMigration(int paramInt1, int paramInt2) {
        super(paramInt1, paramInt2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)");
    }
}
