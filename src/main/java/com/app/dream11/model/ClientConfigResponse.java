/*
 * Top-level holder for a config response; Gson maps the JSON "data" object into ConfigData.
 */
package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

public final class ClientConfigResponse {
    @SerializedName("data")
    private ConfigData configData;

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
