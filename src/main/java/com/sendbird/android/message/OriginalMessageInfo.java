/*
 * Holds the creation time and id of an original message, read from and written to a JSON object
 * under the keys "ts" and "id".
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalMessageInfo {
    private final long createdAt;
    private final long messageId;

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public final JsonObject toJson$sendbird_release() {
        JsonObject obj = new JsonObject();
        // Uses the same keys the constructor reads, so the output parses back to equal values.
        obj.addProperty("ts", this.createdAt);
        obj.addProperty("id", this.messageId);
        return obj;
    }

    @Override
    public String toString() {
        return "OriginalMessageInfo(createdAt=" + this.createdAt + ", messageId=" + this.messageId + ')';
    }

    public OriginalMessageInfo(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // A missing key gives 0, so an object without "ts" or "id" still builds, with zero values.
        this.createdAt = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "ts", 0L);
        this.messageId = JsonObjectExtensionsKt.getLongOrDefault(jsonObject, "id", 0L);
    }
}
