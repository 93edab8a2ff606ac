/*
 * Names three notification priorities with lowercase wire values. from$sendbird_release turns text
 * into a constant, ignoring case and falling back to NORMAL.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum NotificationPriority {
    HIGH("high"),
    NORMAL("normal"),
    LOW("low");

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final String value;

    private NotificationPriority(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unlike the status lookup, value is not null-checked. A null matches no constant because
         * every value is a non-null literal, so it yields NORMAL.
         */
        public final NotificationPriority from$sendbird_release(String value) {
            NotificationPriority[] priorities = NotificationPriority.values();
            int length = priorities.length;

            NotificationPriority match = null;
            for(int i = 0; i < length; ++i) {
                NotificationPriority priority = priorities[i];
                // For example "HIGH" equals "high" ignoring case and gives HIGH, while "urgent"
                // gives NORMAL.
                if (StringsKt.equals(priority.getValue(), value, true)) {
                    match = priority;
                    break;
                }
            }

            // Unknown values fall back to NORMAL
            return match == null ? NotificationPriority.NORMAL : match;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
