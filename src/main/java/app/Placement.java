/*
 * Immutable String wrapper with value equality based on the text's equals and hashCode.
 */
package app;

/**
 * Where the wallet was linked from, sent with a wallet analytics event.
 */
public final class Placement {
    private final String value;

    public Placement(String value) {
        // A null argument throws NullPointerException with message "value", so an instance always
        // holds non-null text.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Placement && this.value.equals(((Placement) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Placement(value=" + this.value + ')';
    }
}
