/*
 * Wraps one non-null team id string for an analytics event. Equality, hashing and toString follow
 * that string alone, so two wrappers of the same id are interchangeable.
 */
package app;

/**
 * The team id on the team-picker side, sent with a use-this-team analytics event.
 */
public final class TPTeamId {
    private final String value;

    public TPTeamId(String value) {
        // Null is rejected with a NullPointerException whose message is value.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TPTeamId && this.value.equals(((TPTeamId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TPTeamId(value=" + this.value + ')';
    }
}
