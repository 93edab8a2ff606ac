/*
 * Wraps the category text as a value type. The constructor rejects null with a
 * NullPointerException whose message is "value", so equals and hashCode can read the field without
 * a null check.
 */
package o;

/**
 * The contest's category, sent with analytics events.
 */
public final class AnalyticsContestCategory {
    private final String value;

    public AnalyticsContestCategory(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsContestCategory && this.value.equals(((AnalyticsContestCategory) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsContestCategory(value=" + this.value + ')';
    }
}
