/*
 * Wraps an int rank as a value type that is compared and hashed by the number alone.
 */
package o;

/**
 * The user's rank on the group leaderboard, sent with chat analytics events.
 */
public final class LeaderboardRank {
    private final int value;

    /**
     * Any int is taken, zero and negatives included.
     */
    public LeaderboardRank(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LeaderboardRank && this.value == ((LeaderboardRank) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode gives the int itself, so rank 5 hashes to 5.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "LeaderboardRank(value=" + this.value + ')';
    }
}
