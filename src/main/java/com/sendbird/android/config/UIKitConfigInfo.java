/*
 * Holds a last-updated timestamp read from a JSON object and writes it back under the same key.
 * Feeding toJson output to the constructor yields the same value.
 */
package com.sendbird.android.config;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

public final class UIKitConfigInfo {
    private final long lastUpdatedAt;

    public UIKitConfigInfo(JsonObject obj) {
        // A null obj leaves the timestamp at 0. 0L is also the fallback passed to the key lookup.
        long longOrDefault = 0;
        if (obj != null) {
            longOrDefault = JsonObjectExtensionsKt.getLongOrDefault(obj, "last_updated_at", 0L);
        }

        this.lastUpdatedAt = longOrDefault;
    }

    public final long getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject obj = new JsonObject();
        obj.addProperty("last_updated_at", (Number) Long.valueOf(this.lastUpdatedAt));
        return obj;
    }
}
