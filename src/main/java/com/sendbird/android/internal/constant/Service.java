/*
 * Enumerates the two service kinds, each pairing a lowercase string value with an integer weight,
 * and offers a case-insensitive lookup from string to constant.
 */
package com.sendbird.android.internal.constant;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum Service {
    Chat("chat", 1000),
    Feed("feed", 900);

    public static final Companion Companion = new Companion(null);
    private final String value;
    private final int weight;

    Service(String value, final int weight) {
        this.value = value;
        this.weight = weight;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }


    /** The companion's from, as Kotlin callers name it on the class. */
    public static Service from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<Service> getAll$sendbird_release() {
            return Service.all;
        }

        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument ignoring case. For example, "FEED" gives Feed, while an unmatched string such
         * as "video" gives null, so callers must handle a null result.
         */
        public final Service from(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            for (Service it : Service.values()) {
                if (StringsKt.equals(it.getValue(), value, true)) {
                    return it;
                }
            }
            return null;
        }
    }

    /**
     * Declared after Companion, but getAll reads it only when called, by which time class
     * initialization has finished.
     */
    private static final List<Service> all = ArraysKt.asList(Service.values());
}
