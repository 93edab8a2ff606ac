/*
 * Wraps one double with value equality, hashing and a readable toString.
 */
package o;

/**
 * The other user's score, sent with a score comparison analytics event.
 */
public final class Score {
    private final double value;

    public Score(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode.
        return this == obj || (obj instanceof Score && Double.compare(this.value, ((Score) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Score(value=" + this.value + ')';
    }
}
