/*
 * Carries one non-null string, checked before it is stored and exposed only through getStackTrace.
 * Two instances are equal exactly when their strings are equal, and the hash is the string's own,
 * so equal instances always share a hash.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The stack trace of a plugger log event.
 */
public final class StackTraceSource {
    private final String value;

    public StackTraceSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getStackTrace() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StackTraceSource && this.value.equals(((StackTraceSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "StackTraceSource(value=" + this.value + ')';
    }
}
