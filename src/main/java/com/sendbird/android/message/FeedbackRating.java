/*
 * Closed set of two feedback ratings, Good and Bad, each a single shared instance that holds its
 * wire string "good" or "bad". The companion's from$sendbird_release maps a string back to an
 * instance and returns null for anything it does not know. getValue reads the string through the
 * abstract getValue$sendbird_release, which each rating overrides with its own constant.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedbackRating {
    public static final Companion Companion = new Companion(null);

    private FeedbackRating() {
    }

    public FeedbackRating(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    @NotNull
    public abstract String getValue$sendbird_release();

    /** The companion's from and the rating's value, as Kotlin callers name them. */
    @Nullable
    public static FeedbackRating from(@NotNull String value) {
        return Companion.from$sendbird_release(value);
    }

    @NotNull
    public final String getValue() {
        return getValue$sendbird_release();
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final FeedbackRating from$sendbird_release(@NotNull String value) {
            // Matching uses exact, case-sensitive equals, so "good" gives Good but "Good" or "
            // good" gives null.
            if (value.equals("good")) {
                return Good.INSTANCE;
            }
            if (value.equals("bad")) {
                return Bad.INSTANCE;
            }
            return null;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final static class Good extends FeedbackRating {
        public static final Good INSTANCE;
        private static final String value;

        static {
            // INSTANCE is created before value is assigned; the constructor never reads value, so
            // this order does not matter.
            INSTANCE = new Good();
            value = "good";
        }

        private Good() {
            // Passes null as the marker, which the parent constructor ignores.
            super(null);

        }

        @NotNull
        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public final static class Bad extends FeedbackRating {
        public static final Bad INSTANCE;
        private static final String value;

        static {
            INSTANCE = new Bad();
            value = "bad";
        }

        private Bad() {
            super(null);

        }

        @NotNull
        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }
}
