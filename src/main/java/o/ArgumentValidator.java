/*
 * Null-checks a tag and a time string using Kotlin intrinsics, which throw a NullPointerException
 * naming the argument; validate just forwards to checkTagAndTime.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentValidator {
    public static final ArgumentValidator INSTANCE;

    private ArgumentValidator() {
    }

    static {
        INSTANCE = new ArgumentValidator();
    }

    public static void validate(final String tag, final String time) {
        checkTagAndTime(tag, time);
    }

    public static void checkTagAndTime(final String tag, final String time) {
        Intrinsics.checkNotNull(tag, "tag");
        Intrinsics.checkNotNull(time, "time");
    }
}
