/*
 * Wraps the events list; Gson fills eventObj from the JSON key "type", not from "eventObj".
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class DhWrapper {
    @SerializedName("type")
    private EventsList eventObj;

    public final EventsList getEventObj() {
        return this.eventObj;
    }

    public final void setEventObj(EventsList eventObj) {
        this.eventObj = eventObj;
    }
}
