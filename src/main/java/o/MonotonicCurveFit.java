package o;

/**
 * The contest's category, sent with analytics events.
 */
public final class MonotonicCurveFit {
    private final String value;

    public MonotonicCurveFit(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MonotonicCurveFit && this.value.equals(((MonotonicCurveFit) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MonotonicCurveFit(value=" + this.value + ')';
    }
}
