package o;

/**
 * The transaction's id, sent with analytics events.
 */
public final class Percent {
    private final String value;

    public Percent(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Percent && this.value.equals(((Percent) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Percent(value=" + this.value + ')';
    }
}
