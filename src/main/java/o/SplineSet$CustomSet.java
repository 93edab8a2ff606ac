package o;

/**
 * The error code of a failed load, sent with chat analytics events.
 */
public final class SplineSet$CustomSet {
    private final int value;

    public SplineSet$CustomSet(int value) {
        this.value = value;
    }

    public final int values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SplineSet$CustomSet && this.value == ((SplineSet$CustomSet) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SplineSet$CustomSet(value=" + this.value + ')';
    }
}
