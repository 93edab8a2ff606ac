/*
 * Immutable String wrapper with value equality through String.equals and String.hashCode.
 */
package app;

/**
 * The type of the message replied to, sent with a message analytics event.
 */
public final class ParentMessageType {
    private final String value;

    public ParentMessageType(String value) {
        // Throws NullPointerException naming "value" when given null; after this the field is
        // never null, so the other methods skip null checks.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ParentMessageType && this.value.equals(((ParentMessageType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ParentMessageType(value=" + this.value + ')';
    }
}
