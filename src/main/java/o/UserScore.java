/*
 * Wraps one double score as a value compared with Double.compare. NaN therefore equals NaN while
 * 0.0 and -0.0 differ, and Double.hashCode follows the same split.
 */
package o;

/**
 * The user's own score, sent with a score comparison analytics event.
 */
public final class UserScore {
    private final double value;

    public UserScore(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UserScore && Double.compare(this.value, ((UserScore) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "UserScore(value=" + this.value + ')';
    }
}
