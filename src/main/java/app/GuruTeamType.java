/*
 * Wraps one non-null String immutably, with equals and hashCode both taken from the string, so
 * equal text gives interchangeable objects.
 */
package app;

/**
 * The guru team's type, sent with a use-this-team analytics event.
 */
public final class GuruTeamType {
    private final String value;

    public GuruTeamType(String value) {
        // A null argument throws NullPointerException, so equals and hashCode can use value
        // unguarded.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruTeamType && this.value.equals(((GuruTeamType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GuruTeamType(value=" + this.value + ')';
    }
}
