/*
 * Adds a "cps" object to a session's JSON, holding the session's compose spans mapped to JSON
 * together with two counters taken from the session's layout metrics, and adds nothing when those
 * metrics are absent or empty.
 */
package com.instabug.apm.compose.compose_spans;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.model.LayoutMetrics;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.networking.mapping.sessions.SessionFeatureJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansSessionMapper implements SessionFeatureJsonMapper {
    private final Mapper mapper;

    public ComposeSpansSessionMapper(@NonNull Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void putComposeSpans(@NonNull SessionCacheModel model, @NonNull JSONObject sessionJsonObject) throws JSONException {
        LayoutMetrics layoutMetrics = model.getLayoutMetrics();
        // A null metrics object or a size of zero or less leaves sessionJsonObject untouched, with
        // no "cps" key.
        if (layoutMetrics == null || layoutMetrics.getSize() <= 0) {
            return;
        }

        JSONObject composeSpansJsonObject = new JSONObject();
        List spans = model.getComposeSpans();
        // A null span list counts as zero spans when the remaining size is computed.
        int droppedComposeSpan = spans != null ? spans.size() : 0;
        int sizeRemaining = layoutMetrics.remainingSize(droppedComposeSpan);
        // Each counter is written only when it is positive, so zero or negative values leave out
        // their keys.
        if (sizeRemaining > 0) {
            composeSpansJsonObject.put("dcsl", sizeRemaining);
        }

        int marginRemaining = layoutMetrics.getMargin();
        if (marginRemaining > 0) {
            composeSpansJsonObject.put("dcrl", marginRemaining);
        }

        // The cast assumes the injected mapper turns a span list into a JSONArray; a null result
        // leaves out "cl" but "cps" is still written.
        JSONArray spansJsonArray = (JSONArray) mapper.map(spans);
        if (spansJsonArray != null) {
            composeSpansJsonObject.put("cl", spansJsonArray);
        }

        sessionJsonObject.put("cps", composeSpansJsonObject);
    }
}
