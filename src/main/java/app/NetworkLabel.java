/*
 * Immutable String wrapper with value equality based on String.equals.
 */
package app;

/**
 * The label of the user's network, sent with a league card analytics event.
 */
public final class NetworkLabel {
    private final String value;

    public NetworkLabel(String value) {
        // Rejects null with a NullPointerException whose message is "value"; this is what lets
        // equals and hashCode dereference value without their own null checks.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NetworkLabel && this.value.equals(((NetworkLabel) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkLabel(value=" + this.value + ')';
    }
}
