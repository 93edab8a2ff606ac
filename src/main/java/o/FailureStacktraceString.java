/*
 * Immutable wrapper around one non-null string, with equality and hash code taken from that string
 * alone and a toString with a fixed prefix.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FailureStacktraceString {
    private final String value;

    public FailureStacktraceString(String value) {
        // Null is rejected here by throwing, which lets hashCode call value.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailureStacktraceString)) {
            return false;
        } else {
            FailureStacktraceString that = (FailureStacktraceString) other;
            return Intrinsics.areEqual((Object) this.value, (Object) that.value);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * @noinspection DefaultLocale
     */
    public String toString() {
        return String.format("_Failure_Stacktrace_String_(value=%s)", this.value);
    }
}
