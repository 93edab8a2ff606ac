/*
 * Wraps one log type string as a value type; two instances are equal exactly when their strings
 * are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The log type of a plugger log event.
 */
public final class LogTypeSource {
    private final String value;

    public LogTypeSource(String value) {
        // The null check throws at construction, so getLogType, equals and hashCode never meet a
        // null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getLogType() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LogTypeSource && this.value.equals(((LogTypeSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LogTypeSource(value=" + this.value + ')';
    }
}
