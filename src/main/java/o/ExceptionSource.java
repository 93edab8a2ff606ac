/*
 * Wraps one non-null exception class name as a value that is compared, hashed and printed by the
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The exception class named in a plugger log event.
 */
public final class ExceptionSource {
    private final String value;

    public ExceptionSource(String value) {
        // Null fails here with NullPointerException, so equals and hashCode can use the string
        // directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getExceptionClass() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExceptionSource && this.value.equals(((ExceptionSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExceptionSource(value=" + this.value + ')';
    }
}
