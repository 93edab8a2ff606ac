/*
 * Builds the contacts database through Room's open-helper API. createOpenHelper gives a
 * RoomOpenHelper a delegate for schema version 3 and an identity hash, createInvalidationTracker
 * watches the contacts table, and contactDao hands out one lazily made DAO. The schema written
 * here has to match what ContactDaoImpl queries.
 */
package com.app.dream11.social.contactsync.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import o.ContactDao;
import o.ContactDaoImpl;

/**
 * ContactDatabase as Room's annotation processor would make it (Room.databaseBuilder loads it by
 * this name): the contacts table at version 3, with the columns that ContactDaoImpl reads and
 * writes, and its DAO.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
    /**
     * Written to Room's master table when the tables are created and compared on every open, as
     * both the current and the legacy hash; a different stored value makes Room refuse to open the
     * database.
     */
    private static final String IDENTITY_HASH = "contacts_v3";
    private volatile ContactDao contactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // social_connection_status defaults to 'FOLLOW', so inserts that omit it still
                // succeed; the user id and is_following columns are NOT NULL with no default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, "
                        + "`dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, "
                        + "`dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, "
                        + "`social_connection_status` TEXT NOT NULL DEFAULT 'FOLLOW')");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `contacts`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database and starts the invalidation tracker on it; queries are
                // observed only after this runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so only writes to contacts notify observers.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "contacts");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the table and its AUTOINCREMENT counter in sqlite_sequence.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `contacts`");
    }

    @Override
    public ContactDao contactDao() {
        // Double-checked locking on the volatile field, so at most one ContactDaoImpl is made even
        // when threads race.
        if (contactDao == null) {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactDaoImpl(this);
                }
            }
        }
        return contactDao;
    }
}
