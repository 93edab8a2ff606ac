/*
 * Maps a notification message status to and from its string form. from$sendbird_release matches
 * case-insensitively and turns any unrecognized text into SENT.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum NotificationMessageStatus {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    /**
     * A single Companion is created with a null marker; the marker constructor only delegates to
     * the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final String value;

    private NotificationMessageStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationMessageStatus from$sendbird_release(String value) {
            // Null is rejected here, before any comparison takes place.
            Intrinsics.checkNotNullParameter(value, "value");
            NotificationMessageStatus[] statuses = NotificationMessageStatus.values();
            int length = statuses.length;

            NotificationMessageStatus match = null;
            for(int i = 0; i < length; ++i) {
                NotificationMessageStatus status = statuses[i];
                // Case is ignored, so "read" and "Read" both give READ, while "delivered" matches
                // nothing.
                if (StringsKt.equals(status.getValue(), value, true)) {
                    match = status;
                    break;
                }
            }

            // Unknown values fall back to SENT
            return match == null ? NotificationMessageStatus.SENT : match;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
