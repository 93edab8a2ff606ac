/*
 * Holds the config payload. Gson reads the "dh_wrapper" key into eventsData, while
 * unSupportedIntegrations has no annotation and so maps from a key matching its own field name.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigData {
    @SerializedName("dh_wrapper")
    private DhWrapper eventsData;
    private UnSupportedIntegrations unSupportedIntegrations;

    public final UnSupportedIntegrations getUnSupportedIntegrations() {
        return this.unSupportedIntegrations;
    }

    public final void setUnSupportedIntegrations(UnSupportedIntegrations unSupportedIntegrations) {
        this.unSupportedIntegrations = unSupportedIntegrations;
    }

    public final DhWrapper getEventsData() {
        return this.eventsData;
    }

    public final void setEventsData(DhWrapper eventsData) {
        this.eventsData = eventsData;
    }
}
