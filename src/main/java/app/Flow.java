/*
 * Wraps one non-null String immutably; equals and hashCode go through the string, so equal text
 * means equal objects with the same hash.
 */
package app;

/**
 * The flow the user was in, sent with an analytics event.
 */
public final class Flow {
    private final String value;

    public Flow(String value) {
        // Null is refused here with NullPointerException.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Flow && this.value.equals(((Flow) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Flow(value=" + this.value + ')';
    }
}
