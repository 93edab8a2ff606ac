/*
 * Enumerates the two push session key topics, each holding a lowercase string, and lets callers
 * map a received string back to its constant through Companion.from.
 */
package com.sendbird.android.internal.push;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum PushSessionKeyTopic {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");
    
    public static final Companion Companion = new Companion(null);

    private final String value;

    PushSessionKeyTopic(String str) {
        this.value = str;
    }

    public final String getValue$sendbird_release() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose value equals
         * str ignoring case, so "Delivery_Receipt" yields DELIVERY_RECEIPT; a string matching
         * neither constant gives null.
         */
        public final PushSessionKeyTopic from(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            for (PushSessionKeyTopic pushSessionKeyTopic : PushSessionKeyTopic.values()) {
                if (StringsKt.equals(pushSessionKeyTopic.getValue$sendbird_release(), str, true)) {
                    return pushSessionKeyTopic;
                }
            }
            return null;
        }
    }
}
