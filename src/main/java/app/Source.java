/*
 * Immutable String wrapper compared by content; getValue and value() are two accessors returning
 * the same field.
 */
package app;

/**
 * Where an analytics event came from (a screen or flow name).
 */
public final class Source {
    private final String value;

    public Source(String value) {
        // Rejects null with NullPointerException (message "value"), so equals and hashCode need no
        // null checks.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Source && this.value.equals(((Source) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Source(value=" + this.value + ')';
    }
}
