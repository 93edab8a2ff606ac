/*
 * Turns a pair of a cached compose span model and a session id into a ContentValues row with the
 * columns composable_name, spans and session_id. map casts its argument to Pair and delegates to
 * toContentValues.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import android.content.ContentValues;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpanContentValuesMapper implements Mapper {
    public ContentValues toContentValues(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "from");
        ContentValues contentValues = new ContentValues();
        ComposeSpansCacheModel composeSpansCacheModel = (ComposeSpansCacheModel) pair.getFirst();
        // The pair's second element is the session id, and a null here is stored as SQL NULL.
        String str = (String) pair.getSecond();
        contentValues.put("composable_name", composeSpansCacheModel.getName());
        contentValues.put("spans", composeSpansCacheModel.getSpansJsonString());
        contentValues.put("session_id", str);
        return contentValues;
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object obj) {
        return toContentValues((Pair) obj);
    }
}
