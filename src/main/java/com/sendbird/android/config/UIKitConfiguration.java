package com.sendbird.android.config;

import com.google.gson.JsonObject;

import runtime.NullChecks;

public final class UIKitConfiguration {
    private final String jsonPayload;

    public UIKitConfiguration(JsonObject obj) {
        NullChecks.checkParameter(obj, "obj");
        // Stores the serialized text, not the object, so later changes to obj do not affect this
        // payload.
        String jsonObj = obj.toString();
        NullChecks.checkExpression(jsonObj, "obj.toString()");
        this.jsonPayload = jsonObj;
    }

    public final String getJsonPayload() {
        return this.jsonPayload;
    }

    @Override
    public String toString() {
        // Prints the whole payload, so the output grows with the configuration size.
        return "UIKitConfiguration(jsonPayload='" + this.jsonPayload + "')";
    }
}
