package o;

/**
 * The path the experiments were read from, sent with analytics events.
 */
public final class SpringStopEngine {
    private final String value;

    public SpringStopEngine(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SpringStopEngine && this.value.equals(((SpringStopEngine) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SpringStopEngine(value=" + this.value + ')';
    }
}
