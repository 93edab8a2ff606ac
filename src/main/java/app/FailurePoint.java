/*
 * Wraps one non-null String immutably; equal strings give equal objects with the same hash,
 * whatever instances hold them.
 */
package app;

/**
 * Where the events plugin failed, sent with a plugger analytics event.
 */
public final class FailurePoint {
    private final String value;

    public FailurePoint(String value) {
        // Failing fast on null here lets equals and hashCode call the string directly.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FailurePoint && this.value.equals(((FailurePoint) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FailurePoint(value=" + this.value + ')';
    }
}
