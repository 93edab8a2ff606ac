/*
 * Holds one non-null String in an immutable object; two objects with equal strings are equal and
 * share a hash.
 */
package app;

/**
 * The flow the chat carousel was scrolled in, sent with an analytics event.
 */
public final class FlowValue {
    private final String value;

    public FlowValue(String value) {
        // A null value throws NullPointerException here, so every stored value is non-null.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FlowValue && this.value.equals(((FlowValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FlowValue(value=" + this.value + ')';
    }
}
