/*
 * Schema migration for APM data that creates the fragment span and fragment span event tables,
 * adds two count columns to apm_session_meta_data, and adds a user_modified flag to both network
 * log tables. migrate runs these three steps in that order and does nothing when it is handed a
 * null database.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.internal.storage.cache.db.DatabaseColumns;

public final class ApmFragmentSpansMigration implements DatabaseMigration {
    private final void addFragmentSpansColumns(SQLiteDatabase db) {
        DatabaseColumns databaseColumns = DatabaseColumns.INSTANCE;
        String droppedCountColumn = null;
        // Each count column is added only when hasColumn reports it missing, so a repeated run
        // adds no duplicate column. A null name means the column already exists and the step is
        // skipped.
        String totalCountColumn = (databaseColumns.hasColumn(db, "apm_session_meta_data", "fragment_spans_total_count") ? null : "fragment_spans_total_count");
        if (totalCountColumn != null) {
            addIntegerColumn(db, totalCountColumn);
        }
        if (!databaseColumns.hasColumn(db, "apm_session_meta_data", "fragment_spans_dropped_count")) {
            droppedCountColumn = "fragment_spans_dropped_count";
        }
        if (droppedCountColumn != null) {
            addIntegerColumn(db, droppedCountColumn);
        }
    }

    private final void createFragmentSpansTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets the tables be created again without error. Deleting a session row
        // cascades to its fragment spans, and from those to their events.
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )");
    }

    private final void addUserModifiedColumns(SQLiteDatabase db) {
        // These ALTERs have no existence check and assume neither table has user_modified yet.
        // Existing rows take the default of 0.
        db.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
        db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (db != null) {
            createFragmentSpansTables(db);
            addFragmentSpansColumns(db);
            addUserModifiedColumns(db);
        }
    }

    /**
     * Adds an INTEGER column with a default of 0 to apm_session_meta_data.
     */
    private final void addIntegerColumn(SQLiteDatabase db, String column) {
        // For fragment_spans_total_count this builds ALTER TABLE apm_session_meta_data ADD COLUMN
        // fragment_spans_total_count INTEGER DEFAULT 0.
        String format = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0", Arrays.copyOf(new Object[]{"apm_session_meta_data", column, " INTEGER"}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        db.execSQL(format);
    }
}
