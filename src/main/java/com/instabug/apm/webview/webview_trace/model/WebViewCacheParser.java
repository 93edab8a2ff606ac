/*
 * Rebuilds stored web-view traces from a database Cursor. readCacheModels walks the cursor
 * forward, and readCacheModel maps the named columns of the current row into a WebViewCacheModel;
 * parse is the untyped Parser entry point that casts its argument to Cursor.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheParser implements Parser {
    private final WebViewCacheModel readCacheModel(Cursor cursor) {
        // Columns are looked up by name on each row; a missing column makes getColumnIndexOrThrow
        // throw IllegalArgumentException.
        String string = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        // A null url in the row fails here, before the model is built.
        Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndex\u2026eEntry.COLUMN_TRACE_URL))");
        // is_full_screen is read as an int and only the value 1 counts as true; vitals_json may be
        // null.
        return new WebViewCacheModel(string, cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro")), cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro")), cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1, cursor.getString(cursor.getColumnIndexOrThrow("vitals_json")));
    }

    public List<WebViewCacheModel> readCacheModels(Cursor cursor) {
        List<WebViewCacheModel> list;
        // A null cursor gives null, not an empty list, while a cursor with no rows gives an empty
        // list.
        if (cursor == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            while (true) {
                // moveToNext advances from the current position, so rows the cursor has already
                // passed are skipped; the cursor is not closed here.
                if (!cursor.moveToNext()) {
                    break;
                }
                list.add(readCacheModel(cursor));
            }
        }
        return list;
    }

    @Override
    public Object parse(Object from) {
        return readCacheModels((Cursor) from);
    }
}
