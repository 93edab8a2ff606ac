package o;

/**
 * The error message of a failed load, sent with chat analytics events.
 */
public final class SplineSet$CustomSpline {
    private final String value;

    public SplineSet$CustomSpline(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SplineSet$CustomSpline && this.value.equals(((SplineSet$CustomSpline) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SplineSet$CustomSpline(value=" + this.value + ')';
    }
}
