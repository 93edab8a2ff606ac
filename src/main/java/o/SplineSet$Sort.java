package o;

/**
 * The error code of a failed load, sent with chat analytics events.
 */
public final class SplineSet$Sort {
    private final int value;

    public SplineSet$Sort(int value) {
        this.value = value;
    }

    public final int valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SplineSet$Sort && this.value == ((SplineSet$Sort) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SplineSet$Sort(value=" + this.value + ')';
    }
}
