package o;

/**
 * The name of the screen an event was raised on, sent with analytics events.
 */
public final class onDimensions {
    private final String value;

    public onDimensions(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof onDimensions && this.value.equals(((onDimensions) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "onDimensions(value=" + this.value + ')';
    }
}
