/*
 * Keeps only the most recent JSON object given to add, replacing any earlier one, and parses it
 * into a MutableAnalytics whenever a result is asked for. With nothing stored, or when parsing
 * fails, the result is null.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.JsonAggregator;

import org.json.JSONObject;

/**
 * Holds the last aggregated analytics JSON and parses it into {@link MutableAnalytics}.
 */
public final class AnalyticsJsonHolder implements JsonAggregator {

    private JSONObject jsonData;

    @Override
    public Object getResult() {
        return parseAnalytics();
    }

    public MutableAnalytics parseAnalytics() {
        if (jsonData != null) {
            return MutableAnalytics.SessionAnalyticsParser.INSTANCE.fromJson(
                    jsonData
            );
        }
        return null;
    }

    @Override
    public void add(final JSONObject data) {
        jsonData = data;
    }
}
