/*
 * Reports whether a flow step succeeded, with an optional message and a string-keyed map of
 * serializable extras.
 */
package com.app.dream11.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlowStateResult implements Serializable {
    private final Map<String, Serializable> mExtraMap;
    private final boolean success;

    public FlowStateResult(boolean success) {
        this.success = success;
        this.mExtraMap = new HashMap();
    }

    public final boolean getSuccess() {
        return this.success;
    }

    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns this so calls can be chained; putting the same key again replaces the earlier value.
     */
    public final FlowStateResult putExtra(String key, Serializable value) {
        this.mExtraMap.put(key, value);
        return this;
    }

    /**
     * Returns null both for a key that was never put and for one stored with a null value.
     */
    public final Serializable getExtra(String key) {
        return this.mExtraMap.get(key);
    }
}
