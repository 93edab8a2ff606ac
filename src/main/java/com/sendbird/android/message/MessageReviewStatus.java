/*
 * Review states paired with their wire strings "InReview" and "Approved".
 * Companion.from$sendbird_release returns the state whose string equals the input while ignoring
 * case, so "inreview" gives IN_REVIEW. Null or unknown input gives null, which leaves any default
 * to the caller.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final Companion Companion = new Companion(null);

    @NotNull
    private final String value;

    MessageReviewStatus(@NotNull String str2) {
        this.value = str2;
    }


    @NotNull
    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        @Nullable
        public final MessageReviewStatus from$sendbird_release(String messageReviewStatus) {
            // Walks the values in declaration order and returns the first match; a null input
            // matches none of them.
            MessageReviewStatus[] values = MessageReviewStatus.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                MessageReviewStatus messageReviewStatus1 = values[i];
                if (StringsKt.equals(messageReviewStatus1.getValue(), messageReviewStatus, true)) {
                    return messageReviewStatus1;
                }
            }
            return null;
        }
    }
}
