/*
 * Immutable double wrapper with value equality.
 */
package app;

/**
 * The contest's prize amount, sent with an analytics event.
 */
public final class PrizeAmount {
    private final double value;

    public PrizeAmount(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // matching Double.hashCode so equal amounts hash alike.
        return this == obj || (obj instanceof PrizeAmount && Double.compare(this.value, ((PrizeAmount) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "PrizeAmount(value=" + this.value + ')';
    }
}
