/*
 * Wraps a single double so it can be passed and compared as its own type.
 */
package o;

public final class DoubleValue {
    private final double value;

    public DoubleValue(double d) {
        this.value = d;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which stays in line
        // with Double.hashCode below.
        return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public java.lang.String toString() {
        return "_Entry_Fee_Double_(value=" + this.value + ')';
    }
}
