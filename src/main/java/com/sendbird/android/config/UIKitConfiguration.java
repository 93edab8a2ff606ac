/*
 * Keeps a JSON object only as its serialized string, taken once at construction, and prints that
 * string in toString.
 */
package com.sendbird.android.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class UIKitConfiguration {
    private final String jsonPayload;

    public UIKitConfiguration(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Serializing now means later changes to obj do not reach jsonPayload.
        String jsonObj = obj.toString();
        Intrinsics.checkNotNullExpressionValue(jsonObj, "obj.toString()");
        this.jsonPayload = jsonObj;
    }

    public final String getJsonPayload() {
        return this.jsonPayload;
    }

    @Override
    public String toString() {
        return "UIKitConfiguration(jsonPayload='" + this.jsonPayload + "')";
    }
}
