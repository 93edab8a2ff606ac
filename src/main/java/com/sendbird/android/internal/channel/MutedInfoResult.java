/*
 * Parses a muted-status JSON object into an immutable snapshot: a flag, an optional description
 * and three long values, all read once in the constructor and exposed through getters.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class MutedInfoResult {
    private final boolean isMuted;
    private final String description;
    private final long startAt;
    private final long endAt;
    private final long remainingDuration;

    public MutedInfoResult(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Each key is read through a helper given a fallback: false for is_muted and -1 for the
        // three long fields, so -1 is what those fields hold when the helper yields its default.
        this.isMuted = JsonObjectExtensionsKt.getBooleanOrDefault(obj, "is_muted", false);
        // Unlike the other fields, description has no default and may be null.
        this.description = JsonObjectExtensionsKt.getStringOrNull(obj, "description");
        this.startAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "start_at", -1L);
        this.endAt = JsonObjectExtensionsKt.getLongOrDefault(obj, "end_at", -1L);
        this.remainingDuration = JsonObjectExtensionsKt.getLongOrDefault(obj, "remaining_duration", -1L);
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getStartAt() {
        return this.startAt;
    }

    public final long getEndAt() {
        return this.endAt;
    }

    public final long getRemainingDuration() {
        return this.remainingDuration;
    }

    @Override
    public String toString() {
        return "MutedInfoResult(isMuted=" + this.isMuted + ", description=" + this.description + ", startAt=" + this.startAt + ", endAt=" + this.endAt + ", remainingDuration=" + this.remainingDuration + ')';
    }
}
