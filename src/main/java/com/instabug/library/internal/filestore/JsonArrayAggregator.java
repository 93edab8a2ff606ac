/*
 * Collects JSON objects into one JSONArray in the order add is called; getResult hands back that
 * same array, so later adds stay visible to anyone holding an earlier result.
 */
package com.instabug.library.internal.filestore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayAggregator implements JsonAggregator {

    @NotNull
    private final JSONArray jsonArray = new JSONArray();

    @NotNull
    public JSONArray getJsonArray() {
        return jsonArray;
    }

    @Override
    public void add(@NotNull JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        jsonArray.put(data);
    }

    @Override
    public Object getResult() {
        return getJsonArray();
    }
}
