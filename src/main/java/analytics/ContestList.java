/*
 * Immutable typed wrapper for the contest list text, compared and hashed by that text alone.
 */
package analytics;

/**
 * The contest list an analytics event refers to, as text.
 */
public final class ContestList {
    private final String value;

    public ContestList(String value) {
        // A null text is refused here with a NullPointerException whose message is value, so
        // equals and hashCode can read value without a check.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestList && this.value.equals(((ContestList) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestList(value=" + this.value + ')';
    }
}
