/*
 * Reads and writes the apm_web_view_trace SQLite table and looks up session ids in apm_ui_traces.
 * Rows are written by mapping a (model, ui trace id) pair to ContentValues and read by parsing a
 * cursor. Every public method wraps its database call in a Result, and on failure logs the error,
 * reports it as non-fatal and returns a fallback: 0 deleted rows, -1 for the row id, or null for a
 * list or session id.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheParser;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheValuesMapper;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import runtime.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewTraceDao implements WebViewTraceCacheHandler {
    
    private final Parser cursorParser;
    private final DatabaseManager databaseManager;
    private final InternalApmLogger logger;
    private final Mapper modelMapper;
    
    public WebViewTraceDao(final DatabaseManager databaseManager, final InternalApmLogger logger) {
        // Mask 12 sets bits 4 and 8, so this constructor uses the default mapper and parser.
        this(databaseManager, logger, null, null, 12, null);
    }
    
    public WebViewTraceDao(final DatabaseManager databaseManager, final InternalApmLogger logger, final Mapper modelContentValuesMapper, final Parser cursorParser) {
        super();
        this.databaseManager = databaseManager;
        this.logger = logger;
        this.modelMapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
    }
    
    // Bits 4 and 8 of the mask select the default mapper and parser
    public WebViewTraceDao(DatabaseManager databaseManager, InternalApmLogger logger, Mapper modelContentValuesMapper, Parser cursorParser, int mask, DefaultConstructorMarker marker) {
        this(databaseManager, logger, (((mask & 4)) != 0) ? new WebViewCacheValuesMapper() : modelContentValuesMapper, (((mask & 8)) != 0) ? new WebViewCacheParser() : cursorParser);
    }
    
    /**
     * Returns the session_id of the first row, or null when the cursor is empty or lacks that
     * column. The cursor is closed in every case, including when reading throws.
     */
    private String readSessionId(final Cursor cursor) {
        String sessionId;
        try {
            boolean movedToFirst = cursor.moveToFirst();
            sessionId = null;
            if ((movedToFirst ? cursor : null) != null) {
                Integer columnIndex = Integer.valueOf(cursor.getColumnIndex("session_id"));
                // getColumnIndex returns -1 for a missing column, which is turned into null here.
                if (!(columnIndex.intValue() >= 0)) {
                    columnIndex = null;
                }
                if (columnIndex != null) {
                    sessionId = cursor.getString(columnIndex.intValue());
                }
            }
        } finally {
            cursor.close();
        }
        return sessionId;
    }
    
    /**
     * Each failure goes both to the APM logger and to diagnostics as a non-fatal.
     */
    private final void reportError(final Throwable error) {
        this.logger.logError("APM WebViewTraces Database error", error);
        IBGDiagnostics.reportNonFatal(error, "APM WebViewTraces Database error");
    }
    
    private final SQLiteDatabaseWrapper openWrapper() {
        return this.databaseManager.openDatabase();
    }
    
    // Selects the session's traces that are not among its newest ones
    private final String trimWhereClause() {
        // The placeholders take the session id twice and then the limit. Example: a session with
        // traces 1 to 7 and limit 5 keeps 3 to 7 and deletes 1 and 2.
        return "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)";
    }
    
    @Override
    public int trimToLimit(final int limit) {
        this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String[] args = new String[1];
            args[0] = String.valueOf(limit);
            result = Result.constructor_impl(Integer.valueOf(this.openWrapper().delete("apm_web_view_trace", "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)", args)));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
        // A failed delete counts as 0 rows removed.
        Integer deletedCount = Result.isFailure_impl(result) ? null : ((Integer) result);
        return deletedCount != null ? deletedCount.intValue() : 0;
    }
    
    @Override
    public int trimSessionToLimit(final String sessionId, final int limit) {
        this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String[] args = new String[3];
            args[0] = sessionId;
            args[1] = sessionId;
            // The order of the arguments must match the order of the three placeholders in
            // trimWhereClause.
            args[2] = String.valueOf(limit);
            result = Result.constructor_impl(Integer.valueOf(this.openWrapper().delete("apm_web_view_trace", this.trimWhereClause(), args)));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
        Integer deletedCount = Result.isFailure_impl(result) ? null : ((Integer) result);
        return deletedCount != null ? deletedCount.intValue() : 0;
    }
    
    @Override
    public long insert(final WebViewCacheModel webViewModel, final long uiTraceId) {
        SQLiteDatabaseWrapper database = this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Long.valueOf(database.insert("apm_web_view_trace", null, ((ContentValues) this.modelMapper.map(TuplesKt.to(webViewModel, Long.valueOf(uiTraceId)))))));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
        Long rowId = Result.isFailure_impl(result) ? null : ((Long) result);
        return rowId != null ? rowId.longValue() : -1L;
    }
    
    @Override
    public List getByUiTraceId(final long uiTraceId) {
        SQLiteDatabaseWrapper database = this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String[] args = new String[1];
            args[0] = String.valueOf(uiTraceId);
            Cursor cursor = database.query("apm_web_view_trace", null, "ui_trace_id = ?", args, null, null, null);
            List traces;
            try {
                traces = (List) this.cursorParser.parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            result = Result.constructor_impl(traces);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
        return (List) (Result.isFailure_impl(result) ? null : result);
    }
    
    @Override
    public void clearAll() {
        SQLiteDatabaseWrapper database = this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Integer.valueOf(database.delete("apm_web_view_trace", null, null)));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
    }
    
    @Override
    public String getSessionId(final long uiTraceId) {
        SQLiteDatabaseWrapper database = this.openWrapper();
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String[] columns = new String[1];
            columns[0] = "session_id";
            String[] args = new String[1];
            args[0] = String.valueOf(uiTraceId);
            Cursor cursor = database.query("apm_ui_traces", columns, "id = ?", args, null, null, null);
            String sessionId = null;
            if (cursor != null) {
                sessionId = this.readSessionId(cursor);
            }
            result = Result.constructor_impl(sessionId);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            this.reportError(error);
        }
        return (String) (Result.isFailure_impl(result) ? null : result);
    }
}
