/*
 * Wraps the rank progress text as a value type that is compared and hashed by that string.
 */
package o;

/**
 * The user's rank progress on the group leaderboard, sent with chat analytics events.
 */
public final class LeaderboardRankProgress {
    private final String value;

    public LeaderboardRankProgress(String value) {
        // Objects.requireNonNull throws NullPointerException with the message value on null, so
        // equals and hashCode never dereference null.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LeaderboardRankProgress && this.value.equals(((LeaderboardRankProgress) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LeaderboardRankProgress(value=" + this.value + ')';
    }
}
