package com.sendbird.android.channel;

import com.google.gson.JsonObject;

/**
 * Collection of notification templates.
 */
public final class NotificationTemplateList {

    private final JsonObject obj;

    /**
     * The whole template list is kept as one JSON object with no check of its shape.
     */
    public NotificationTemplateList(JsonObject obj) {
        this.obj = obj;
    }

    /**
     * Gets template list wrapper object in json string format.
     *
     * @return Collection of templates in json.
     */
    public final String getJsonPayload() {
        // Serialised on each call, so later changes to the held object appear in the result.
        String jsonPayload = this.obj.toString();
        return jsonPayload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationTemplateList(");
        sb.append("jsonPayload='").append(getJsonPayload()).append("')");
        return sb.toString();
    }
}
