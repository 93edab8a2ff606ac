/*
 * Wraps a double fee immutably, with equality and hash both based on that double.
 */
package app;

/**
 * The contest's entry fee, sent with an analytics event.
 */
public final class EntryFee {
    private final double value;

    public EntryFee(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // in step with Double.hashCode.
        return this == obj || (obj instanceof EntryFee && Double.compare(this.value, ((EntryFee) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "EntryFee(value=" + this.value + ')';
    }
}
