/*
 * Wraps one non-null path string as a value that is compared, hashed and printed by its content.
 */
package o;

/**
 * The path the experiments were read from, sent with analytics events.
 */
public final class ExperimentsPath {
    private final String value;

    public ExperimentsPath(String value) {
        // A null path throws NullPointerException with the message "value", so the object is never
        // created.
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExperimentsPath && this.value.equals(((ExperimentsPath) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExperimentsPath(value=" + this.value + ')';
    }
}
