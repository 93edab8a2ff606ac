/*
 * Immutable String wrapper with content equality; the text is fixed at construction.
 */
package app;

/**
 * The message replied to, sent with a message analytics event.
 */
public final class ParentMessage {
    private final String value;

    public ParentMessage(String value) {
        // A null throws NullPointerException with message "value", so equals, hashCode and
        // toString can use value directly.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ParentMessage && this.value.equals(((ParentMessage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ParentMessage(value=" + this.value + ')';
    }
}
