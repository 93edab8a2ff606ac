/*
 * Wraps a double rating immutably, equal and hashed by that double.
 */
package app;

/**
 * The guru's rating, sent with a use-this-team analytics event.
 */
public final class GuruRating {
    private final double value;

    public GuruRating(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, consistent
        // with Double.hashCode.
        return this == obj || (obj instanceof GuruRating && Double.compare(this.value, ((GuruRating) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "GuruRating(value=" + this.value + ')';
    }
}
