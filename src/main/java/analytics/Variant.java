/*
 * Immutable typed wrapper for a variant name, compared and hashed by its text.
 */
package analytics;

/**
 * The variant (an experiment arm or screen version) sent with an analytics event, as text.
 */
public final class Variant {
    private final String value;

    public Variant(String value) {
        // Null is refused here with a NullPointerException carrying the message value; an empty
        // string still passes.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Variant && this.value.equals(((Variant) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Variant(value=" + this.value + ')';
    }
}
