/*
 * Wraps an int round id as a value type. Equality, hash and text all follow the number, so equal
 * ids match as keys in a map or set.
 */
package o;

/**
 * The round's id, sent with analytics events.
 */
public final class AnalyticsRoundId {
    private final int value;

    public AnalyticsRoundId(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsRoundId && this.value == ((AnalyticsRoundId) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AnalyticsRoundId(value=" + this.value + ')';
    }
}
