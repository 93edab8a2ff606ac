/*
 * Wraps one non-null message string as a value that is compared, hashed and printed by its
 * content.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error message sent with a message failure analytics event.
 */
public final class ErrorMessageHolder {
    private final String value;

    public ErrorMessageHolder(String value) {
        // A null value fails here with NullPointerException, so equals and hashCode need no null
        // checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorMessageHolder && this.value.equals(((ErrorMessageHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorMessageHolder(value=" + this.value + ')';
    }
}
