/*
 * Wraps a non-null source string. Equality is case-sensitive string equality and the hash is the
 * string's own, so it can key a map.
 */
package o;

/**
 * Where an action was started from, sent with analytics events.
 */
public final class AnalyticsSource {
    private final String value;

    public AnalyticsSource(String value) {
        // A null source fails here at construction, not later inside equals or hashCode.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsSource && this.value.equals(((AnalyticsSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsSource(value=" + this.value + ')';
    }
}
