package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/**
 * This interface is used to collect JSON objects into a single result.
 * It is used to configure {@link ReadJsonOperation}
 */
public interface JsonAggregator {

    /**
     * ReadJsonOperation reads this before parsing, as a fallback, and again afterwards.
     */
    Object getResult();

    /**
     * Called once for each line that parses, in file order.
     */
    void add(JSONObject data);
}
