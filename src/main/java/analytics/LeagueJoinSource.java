/*
 * Immutable typed wrapper for the screen or flow name where a join began, compared and hashed by
 * its text.
 */
package analytics;

/**
 * Where a league join started (a screen or flow name).
 */
public final class LeagueJoinSource {
    private final String value;

    public LeagueJoinSource(String value) {
        // Null is refused with a NullPointerException naming value; an empty string is accepted.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LeagueJoinSource && this.value.equals(((LeagueJoinSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Example: new LeagueJoinSource("x") prints LeagueJoinSource(value=x).
        return "LeagueJoinSource(value=" + this.value + ')';
    }
}
