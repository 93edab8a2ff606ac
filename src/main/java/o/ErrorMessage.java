/*
 * Wraps one non-null message string as a value; getMessage, value and getValue all return the same
 * string, and equality and hash follow its content.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error message sent with a failure analytics event.
 */
public final class ErrorMessage {
    private final String value;

    public ErrorMessage(String value) {
        // A null message throws NullPointerException here, so every method below can use the
        // string without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getMessage() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorMessage && this.value.equals(((ErrorMessage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorMessage(value=" + this.value + ')';
    }
}
