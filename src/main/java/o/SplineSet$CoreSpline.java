package o;

/**
 * The name of the event that a screen reports, sent with analytics events.
 */
public final class SplineSet$CoreSpline {
    private final String value;

    public SplineSet$CoreSpline(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SplineSet$CoreSpline && this.value.equals(((SplineSet$CoreSpline) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SplineSet$CoreSpline(value=" + this.value + ')';
    }
}
