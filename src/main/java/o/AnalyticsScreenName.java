/*
 * Wraps a non-null screen name as a value type. requireNonNull rejects null at construction with
 * "value" as the message. Equality and hash then follow the text exactly, case included.
 */
package o;

/**
 * The name of the screen an event was raised on, sent with analytics events.
 */
public final class AnalyticsScreenName {
    private final String value;

    public AnalyticsScreenName(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsScreenName && this.value.equals(((AnalyticsScreenName) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsScreenName(value=" + this.value + ')';
    }
}
