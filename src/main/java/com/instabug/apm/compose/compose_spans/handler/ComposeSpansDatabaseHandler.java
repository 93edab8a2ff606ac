/*
 * Stores, reads and prunes compose span rows in the apm_compose_spans SQLite table, keyed by
 * session id. Each public method opens the database through getDatabase and runs one insert, query
 * or delete inside a try block that wraps the outcome in a Result. On failure, each method hands
 * the throwable to logError and returns a fallback instead of throwing: 0 for counts, -1 for row
 * ids, null for the span list, and nothing for the void methods.
 */
package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;
import runtime.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * SQLite-backed implementation of [ComposeSpansCacheHandler].
 * Spans are persisted in the `apm_compose_spans` table, shared across sessions.
 */
public final class ComposeSpansDatabaseHandler implements ComposeSpansCacheHandler {
    private final DatabaseManager databaseManager;
    private final InternalApmLogger logger;
    /**
     * Turns a Pair of the model and its session id into the ContentValues that saveSpan inserts.
     */
    private final Mapper modelContentValuesMapper;
    /**
     * Turns the cursor from getSpans into the returned list. getSpans closes the cursor right
     * after parse returns, so the parser must finish reading before then.
     */
    private final Parser cursorParser;

    public ComposeSpansDatabaseHandler(
            DatabaseManager databaseManager,
            Mapper modelContentValuesMapper,
            Parser cursorParser,
            InternalApmLogger logger
    ) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(modelContentValuesMapper, "modelContentValuesMapper");
        Intrinsics.checkNotNullParameter(cursorParser, "cursorParser");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.databaseManager = databaseManager;
        this.modelContentValuesMapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    /**
     * Sends each failure to both the APM logger and non-fatal diagnostics, with the same message.
     */
    private final void logError(Throwable th) {
        this.logger.error("ComposeSpans Database error", th);
        IBGDiagnostics.reportNonFatal(th, "ComposeSpans Database error");
    }

    /**
     * A null from openDatabase makes the not-null check throw. Every caller runs this inside its
     * try block, so that case is logged and turned into the method's fallback value.
     */
    private final SQLiteDatabaseWrapper getDatabase() {
        SQLiteDatabaseWrapper databaseWrapper = this.databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(databaseWrapper, "databaseManager.openDatabase()");
        return databaseWrapper;
    }

    /**
     * Keeps the retainCount rows of this session with the highest span_id and deletes the
     * session's other rows, returning how many were deleted. Example: span_ids 1 to 12 with
     * retainCount 10 leave 3 to 12 and return 2. A retainCount of 0 makes the subquery empty, so
     * every row of the session goes. Rows of other sessions are not touched.
     */
    @Override
    public int deleteOldSpans(String sessionId, int retainCount) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = getDatabase();

            result = Result.constructor_impl(database.delete("apm_compose_spans", "session_id = ? AND span_id NOT IN (SELECT span_id FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id DESC  LIMIT ?)", new String[]{sessionId, sessionId, String.valueOf(retainCount)}));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            logError(error);
        }
        // A failed call yields 0, which the manager reads as nothing dropped.
        Integer num = Result.isFailure_impl(result) ? null : (Integer) result;
        if (num != null) {
            return num;
        }
        return 0;
    }

    /**
     * Inserts one row built from the model and session id and returns the insert's row id, or -1
     * when any step throws; the manager treats -1 as not saved.
     */
    @Override
    public long saveSpan(ComposeSpansCacheModel model, String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = getDatabase();

            result = Result.constructor_impl(database.insert("apm_compose_spans", null, (ContentValues) this.modelContentValuesMapper.map(new Pair<ComposeSpansCacheModel, String>(model, sessionId))));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            logError(error);
        }
        Long l = Result.isFailure_impl(result) ? null : (Long) result;
        if (l != null) {
            return l;
        }
        return -1L;
    }

    /**
     * Returns the rows stored for the session as parsed by the cursor parser, or null when the
     * query or parsing throws.
     */
    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Cursor cursorQuery = getDatabase().query("apm_compose_spans", null, "session_id = ?", new String[]{sessionId}, null, null, null);

            // The cursor is closed on both the success and failure path before the outcome is
            // examined.
            try {
                result = Result.constructor_impl(this.cursorParser.parse(cursorQuery));
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
            } catch (Throwable th) {
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                throw th;
            }
        } catch (Throwable th2) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th2));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            logError(error);
        }
        List list = Result.isFailure_impl(result) ? null : (List) result;
        return list;
    }

    /**
     * Deletes every row in the table, for all sessions; a failure is only logged.
     */
    @Override
    public void clearAll() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(getDatabase().delete("apm_compose_spans", null, null));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            logError(error);
        }
    }

    /**
     * Applies a global cap: keeps the maxCount rows with the highest span_id across all sessions
     * and deletes the rest. Example: 1000 rows with maxCount 800 remove the 200 lowest span_ids.
     * Unlike deleteOldSpans, the deleted count is discarded.
     */
    @Override
    public void trimSpans(int maxCount) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            SQLiteDatabaseWrapper database = getDatabase();

            result = Result.constructor_impl(database.delete("apm_compose_spans", "span_id NOT IN (SELECT span_id FROM apm_compose_spans ORDER BY span_id DESC  LIMIT ?)", new String[]{String.valueOf(maxCount)}));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            logError(error);
        }
    }
}
