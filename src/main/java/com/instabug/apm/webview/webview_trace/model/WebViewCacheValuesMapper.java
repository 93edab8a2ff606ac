/*
 * Converts a pair of a cache model and a UI trace id into ContentValues for a database insert. It
 * uses the column names that WebViewCacheParser reads back, plus ui_trace_id, which ties the row
 * to its UI trace.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import com.instabug.library.map.Mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheValuesMapper implements Mapper {
    public ContentValues toContentValues(Pair from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues cv = new ContentValues();
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) from.getFirst();
        cv.put("url", webViewCacheModel.getUrl());
        cv.put("start_timestamp_micro", Long.valueOf(webViewCacheModel.getStartTimeStampMicro()));
        cv.put("duration_micro", Long.valueOf(webViewCacheModel.getDurationMicro()));
        cv.put("vitals_json", webViewCacheModel.getVitalsJsonObject());
        // The Boolean is stored by SQLite as 1 or 0, which matches the parser's check for 1.
        cv.put("is_full_screen", Boolean.valueOf(webViewCacheModel.isFullScreen()));
        // The pair's second element must be a Long or null; any other type fails the cast.
        cv.put("ui_trace_id", (Long) from.getSecond());
        return cv;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((Pair) from);
    }
}
