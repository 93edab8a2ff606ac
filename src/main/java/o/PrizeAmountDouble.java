/*
 * Immutable wrapper around a double amount, with value-based equality, hashing and string form.
 */
package o;

public final class PrizeAmountDouble {
    private final double value;

    public PrizeAmountDouble(double value) {
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("_Prize_Amount_Double_(value=").append(this.value).append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrizeAmountDouble)) {
            return false;
        } else {
            PrizeAmountDouble that = (PrizeAmountDouble) other;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==, which keeps equals consistent with Double.hashCode.
            return Double.compare(this.value, that.value) == 0;
        }
    }

    public int hashCode() {
        return Double.hashCode(this.value);
    }
}
