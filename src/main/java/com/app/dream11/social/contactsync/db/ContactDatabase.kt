/*
 * Declares the Room database for the Contact entity at schema version 3, reached through one
 * shared instance built on the application context. When an older database file is opened, Room
 * runs the listed migrations in order, so a version-1 file goes through 1→2 and then 2→3. In the
 * last step, the new connection-status column is filled from the existing is_following flag.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.Contact
import o.ContactDao

@Database(entities = [Contact::class], version = 3)
abstract class ContactDatabase : RoomDatabase() {

    companion object {
        /**
         * Built once on first access, under a lock, so concurrent callers share one instance.
         * Because the build is lazy, the migration fields declared below are already set when it
         * runs.
         */
        val db: ContactDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                DreamApplication.getContextObject(),
                ContactDatabase::class.java,
                "contacts_db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Any error from this statement is swallowed without logging, and the schema
                    // version still moves to 2.
                    database.execSQL("ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (ex: Exception) {
                }
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Every existing row first gets 'FOLLOW' from the default, and the update
                    // below then overwrites it.
                    database.execSQL(
                        "ALTER TABLE contacts ADD COLUMN social_connection_status " +
                            "TEXT DEFAULT 'FOLLOW' NOT NULL"
                    )
                    // A row with is_following = 1 becomes 'FOLLOWING'. A row with 0 or NULL
                    // becomes 'FOLLOW'.
                    database.execSQL(
                        "UPDATE contacts SET social_connection_status = " +
                            "CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END"
                    )
                } catch (ex: Exception) {
                    // The failure is only printed, so the migration counts as complete even if the
                    // columns were not changed.
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Room generates the body of this DAO accessor.
     */
    abstract fun contactDao(): ContactDao
}
