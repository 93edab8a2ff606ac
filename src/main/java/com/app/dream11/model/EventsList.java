/*
 * Gson maps the JSON "events" object into a HashMap with one entry per member; the field stays
 * null when that key is absent.
 */
package com.app.dream11.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class EventsList {
    @SerializedName("events")
    private HashMap<String, Events> eventList;

    public final HashMap<String, Events> getEventList() {
        return this.eventList;
    }

    public final void setEventList(HashMap<String, Events> eventList) {
        this.eventList = eventList;
    }
}
