/*
 * Wraps a long id as a value type. Its equality, hash and text come from the number alone, so two
 * wrappers of the same id are equal.
 */
package o;

/**
 * The contest's id, sent with analytics events.
 */
public final class AnalyticsContestId {
    private final long value;

    public AnalyticsContestId(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsContestId && this.value == ((AnalyticsContestId) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AnalyticsContestId(value=" + this.value + ')';
    }
}
