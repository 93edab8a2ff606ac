/*
 * Wraps a trace id string that the constructor requires to be non-null through
 * Intrinsics.checkNotNullParameter. That lets equals and hashCode call the string's own methods
 * without a null check, and equality is exact, case-sensitive string equality.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The trace id of a plugger log event.
 */
public final class TraceIdSource {
    private final String value;

    public TraceIdSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getTraceId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TraceIdSource && this.value.equals(((TraceIdSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TraceIdSource(value=" + this.value + ')';
    }
}
