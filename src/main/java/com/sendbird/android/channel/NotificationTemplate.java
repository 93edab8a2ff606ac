package com.sendbird.android.channel;

import com.google.gson.JsonObject;

/**
 * Notification template raw data for a platform.
 */
public final class NotificationTemplate {

    private final JsonObject obj;

    /**
     * The raw template is kept unparsed; callers read it only through its JSON text.
     */
    public NotificationTemplate(JsonObject obj) {
        this.obj = obj;
    }

    /**
     * Gets the notification template in json string format.
     *
     * @return Notification template in json.
     */
    public final String getJsonPayload() {
        // Builds a fresh string from the object on every call, including each toString call.
        String jsonPayload = this.obj.toString();
        return jsonPayload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationTemplate(");
        sb.append("jsonPayload='").append(getJsonPayload()).append("')");
        return sb.toString();
    }
}
