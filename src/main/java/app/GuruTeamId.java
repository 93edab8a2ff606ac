/*
 * Immutable holder of one non-null String id; objects with equal strings are equal and hash alike,
 * so they can be looked up by value.
 */
package app;

/**
 * The guru's team id, sent with a use-this-team analytics event.
 */
public final class GuruTeamId {
    private final String value;

    public GuruTeamId(String value) {
        // Null fails fast here with NullPointerException.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruTeamId && this.value.equals(((GuruTeamId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GuruTeamId(value=" + this.value + ')';
    }
}
