/*
 * Holds one non-null string for a chat event's status. Two instances are equal, and hash alike,
 * exactly when their strings are equal, so a Status works as a map key.
 */
package app;

/**
 * A status sent with a chat analytics event.
 */
public final class Status {
    private final String value;

    public Status(String value) {
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the same field as getValue.
     */
    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Status && this.value.equals(((Status) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Status(value=" + this.value + ')';
    }
}
