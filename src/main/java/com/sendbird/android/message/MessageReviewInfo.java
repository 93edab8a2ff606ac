/*
 * Holds a message's review state parsed from JSON: a status that defaults to IN_REVIEW, plus
 * optional details of the original message. The constructor reads the "status" and
 * "original_message_info" keys, and toJson$sendbird_release writes the same two keys back. When
 * originalMessageInfo is null, the second key is left out. Both fields are final, so an instance
 * does not change after it is built.
 */
package com.sendbird.android.message;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MessageReviewInfo {
    @NotNull
    private final MessageReviewStatus status;
    @Nullable
    private final OriginalMessageInfo originalMessageInfo;

    public MessageReviewInfo(@NotNull JsonObject jsonObject) {
        OriginalMessageInfo originalMessageInfo1;
        MessageReviewStatus messageReviewStatus;
        MessageReviewStatus resolvedStatus;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        JsonObject jsonObject2 = jsonObject;
        String stringOrNull2 = JsonObjectExtensionsKt.getStringOrNull(jsonObject2, "status");
        // A missing status, or one MessageReviewStatus does not recognise such as "Rejected",
        // falls back to IN_REVIEW. Because lookup ignores case, "approved" gives APPROVED.
        if (!(stringOrNull2 == null || (messageReviewStatus = MessageReviewStatus.Companion.from$sendbird_release(stringOrNull2)) == null)) {
            resolvedStatus = messageReviewStatus;
        } else {
            resolvedStatus = MessageReviewStatus.IN_REVIEW;
        }
        MessageReviewStatus messageReviewStatus2 = resolvedStatus;
        this.status = messageReviewStatus2;
        // When no object is found under this key, originalMessageInfo stays null and
        // toJson$sendbird_release omits it.
        JsonElement jsonObjectOrNull = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject2, "original_message_info");
        if (jsonObjectOrNull != null) {
            JsonObject asJsonObject = jsonObjectOrNull.getAsJsonObject();
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "it.asJsonObject");
            originalMessageInfo1 = new OriginalMessageInfo(asJsonObject);
        } else {
            originalMessageInfo1 = null;
        }
        this.originalMessageInfo = originalMessageInfo1;
    }

    @NotNull
    public final MessageReviewStatus getStatus() {
        return this.status;
    }

    @Nullable
    public final OriginalMessageInfo getOriginalMessageInfo() {
        return this.originalMessageInfo;
    }

    @NotNull
    public final JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = new JsonObject();
        // status is never null, so its wire string, such as "InReview", is written on every call.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "status", this.status.getValue());
        OriginalMessageInfo originalMessageInfo2 = this.originalMessageInfo;
        if (originalMessageInfo2 != null) {
            JsonObjectExtensionsKt.addIfNonNull(jsonObject, "original_message_info", originalMessageInfo2.toJson$sendbird_release());
        }
        return jsonObject;
    }

    @NotNull
    @Override
    public String toString() {
        return "MessageReviewInfo(status=" + this.status + ", originalMessageInfo=" + this.originalMessageInfo + ')';
    }
}
