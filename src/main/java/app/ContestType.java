/*
 * Wraps one String in an immutable object whose equals and hashCode delegate to that string, so
 * equal text gives equal objects.
 */
package app;

/**
 * The contest's type, sent with an analytics event.
 */
public final class ContestType {
    private final String value;

    public ContestType(String value) {
        // A null value fails here with a NullPointerException, so later calls never meet null.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestType && this.value.equals(((ContestType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestType(value=" + this.value + ')';
    }
}
