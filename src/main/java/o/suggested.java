package o;

/**
 * The value an event carries, sent with chat analytics events.
 */
public final class suggested {
    private final String value;

    public suggested(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof suggested && this.value.equals(((suggested) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "suggested(value=" + this.value + ')';
    }
}
