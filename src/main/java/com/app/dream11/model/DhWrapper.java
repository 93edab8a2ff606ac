package com.app.dream11.model;

import o.SerializedKey;

public final class DhWrapper {
    @SerializedKey("type")
    private EventsList eventObj;

    public final EventsList getEventObj() {
        return this.eventObj;
    }

    public final void setEventObj(EventsList eventObj) {
        this.eventObj = eventObj;
    }
}
