/*
 * Converts a list of WebView trace cache models into a JSON array, one object per model. Each
 * object has short keys for the URL, the start time and the duration in microseconds, the
 * full-screen flag and, when present, the stored vitals JSON. A failure while building the array
 * is reported as a non-fatal and turns the whole result into null instead of propagating.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.List;

import runtime.Result;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the mapping of WebViewTrace to JSON.
 *
 */
public final class WebViewTraceJsonMapper implements Mapper {

    /**
     * Maps a list of WebView trace cache models to a JSONArray.
     *
     * @param traces the models to be mapped.
     */
    @Override
    public Object map(Object traces) {
        // The argument must be a List; anything else throws here, outside toJsonArray's error
        // handling.
        return toJsonArray((List) traces);
    }

    private JSONObject toJsonObject(WebViewCacheModel webViewTrace) throws JSONException {
        JSONObject traceJson = new JSONObject();
        traceJson.put("u", webViewTrace.getUrl())
                .put("st", webViewTrace.getStartTimeStampMicro())
                .put("dmus", webViewTrace.getDurationMicro())
                .put("fsc", webViewTrace.isFullScreen());


        // attach vitals if available
        String vitals = webViewTrace.getVitalsJsonObject();

        // A blank vitals string such as "  " is treated like a missing one, so no empty vtl entry
        // is written. A non-blank but malformed string throws JSONException, which fails the whole
        // batch in toJsonArray.
        if (vitals != null && StringsKt.isBlank(vitals)) {
            vitals = null;
        }

        if (vitals != null) {
            traceJson.put("vtl", new JSONObject(vitals));
        }

        return traceJson;
    }

    public JSONArray toJsonArray(List WebViewCacheModels) {
        Object result;
        try {
            JSONArray array;
            // A null or empty list yields null rather than an empty array, and a null model
            // becomes a null entry.
            if (WebViewCacheModels != null && !WebViewCacheModels.isEmpty()) {
                array = new JSONArray();
                for (WebViewCacheModel model : (List<WebViewCacheModel>) WebViewCacheModels) {
                    array.put(model != null ? toJsonObject(model) : null);
                }
            } else {
                array = null;
            }
            result = Result.constructor_impl(array);
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "Error occurred while syncing WebViewTraces");
        }
        return (JSONArray) (!Result.isFailure_impl(result) ? result : null);
    }
}
