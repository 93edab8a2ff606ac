/*
 * Serializes a list of cached compose span models into a JSON array of objects. Each object holds
 * the composable name under "n" and the parsed spans array under "stgs". Models whose spans string
 * is null or empty are skipped. The whole conversion runs inside a Kotlin Result, so any
 * exception, such as a spans string that is not a valid JSON array, yields null instead of
 * propagating.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import runtime.Result;

import kotlin.ResultKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpanListJsonMapper implements Mapper {
    /**
     * Returns null when the model has no spans text, so the caller drops it. The spans string is
     * re-parsed into a JSONArray so it nests as structured JSON rather than as an escaped string.
     */
    private final JSONObject spanToJson(ComposeSpansCacheModel composeSpansCacheModel) throws JSONException {
        String spansJsonString = composeSpansCacheModel.getSpansJsonString();
        if (spansJsonString == null || spansJsonString.length() == 0) {
            composeSpansCacheModel = null;
        }
        if (composeSpansCacheModel != null) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("n", composeSpansCacheModel.getName());
            jSONObject.put("stgs", new JSONArray(composeSpansCacheModel.getSpansJsonString()));
            return jSONObject;
        }
        return null;
    }

    // Returns null for a null or empty list and when serialization fails
    public JSONArray toJsonArray(List list) {
        Object failure;
        JSONArray jSONArray;
        try {
            Result.Companion companion = Result.Companion;
            jSONArray = null;
            if (list != null) {
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        JSONObject spanToJson = spanToJson((ComposeSpansCacheModel) it.next());
                        if (spanToJson != null) {
                            arrayList.add(spanToJson);
                        }
                    }
                    // A non-empty input whose entries were all skipped still produces an empty
                    // array, not null.
                    jSONArray = new JSONArray(arrayList);
                }
            }
            failure = Result.constructor_impl(jSONArray);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            failure = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A failed Result maps to null; otherwise the stored value, which may itself be null, is
        // cast back.
        return (JSONArray) (Result.isFailure_impl(failure) ? null : failure);
    }

    @Override // com.instabug.library.map.Mapper
    public Object map(Object obj) {
        return toJsonArray((List) obj);
    }
}
