/*
 * Immutable wrapper of a non-null String; equality and hashing defer to the string, which makes
 * equal values usable as one map key.
 */
package app;

/**
 * The format the guru is an expert in, sent with a use-this-team analytics event.
 */
public final class FormatExpert {
    private final String value;

    public FormatExpert(String value) {
        // Rejecting null here is what lets equals and hashCode skip null checks.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FormatExpert && this.value.equals(((FormatExpert) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FormatExpert(value=" + this.value + ')';
    }
}
