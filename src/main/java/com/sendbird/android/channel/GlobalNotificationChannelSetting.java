package com.sendbird.android.channel;

import com.google.gson.JsonObject;

/**
 * Global notification configuration data at the channel level.
 */
public final class GlobalNotificationChannelSetting {

    private final JsonObject obj;

    /**
     * Keeps the object without reading any field, so each payload read shows its current content.
     */
    public GlobalNotificationChannelSetting(JsonObject obj) {
        this.obj = obj;
    }

    /**
     * Gets channel specific global notification settings in json string format.
     *
     * @return Global notification settings in json.
     */
    public final String getJsonPayload() {
        // Serialised again on each call rather than cached.
        String jsonPayload = this.obj.toString();
        return jsonPayload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GlobalNotificationChannelSetting(");
        sb.append("jsonPayload='").append(getJsonPayload()).append("')");
        return sb.toString();
    }
}
