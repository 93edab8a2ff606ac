/*
 * Wraps the status text as a value type that is compared and hashed by that string.
 */
package o;

/**
 * The group leaderboard's status, sent with chat analytics events.
 */
public final class LeaderboardStatus {
    private final String value;

    public LeaderboardStatus(String value) {
        // Objects.requireNonNull throws NullPointerException with the message value on null, so
        // equals and hashCode never dereference null.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LeaderboardStatus && this.value.equals(((LeaderboardStatus) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LeaderboardStatus(value=" + this.value + ')';
    }
}
