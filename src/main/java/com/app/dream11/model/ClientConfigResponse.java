package com.app.dream11.model;

import o.SerializedKey;

public final class ClientConfigResponse {
    @SerializedKey("data")
    private ConfigData configData;

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final void setConfigData(ConfigData configData) {
        this.configData = configData;
    }
}
