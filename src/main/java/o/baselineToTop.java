package o;

/**
 * The user's rank progress on the group leaderboard, sent with chat analytics events.
 */
public final class baselineToTop {
    private final String value;

    public baselineToTop(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof baselineToTop && this.value.equals(((baselineToTop) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "baselineToTop(value=" + this.value + ')';
    }
}
