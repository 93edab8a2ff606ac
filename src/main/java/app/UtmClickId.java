/*
 * Wraps one non-null click id string for the app-open event. Equality and hashing compare the
 * exact string, case included, so it can key maps and sets.
 */
package app;

/**
 * The click id from the attribution link, sent with an app-open analytics event.
 */
public final class UtmClickId {
    private final String value;

    public UtmClickId(String value) {
        // Null fails here with a NullPointerException.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UtmClickId && this.value.equals(((UtmClickId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UtmClickId(value=" + this.value + ')';
    }
}
