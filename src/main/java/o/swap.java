package o;

/**
 * The chat channel's custom type, sent with chat analytics events.
 */
public final class swap {
    private final String value;

    public swap(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof swap && this.value.equals(((swap) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "swap(value=" + this.value + ')';
    }
}
