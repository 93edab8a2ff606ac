/*
 * Immutable holder of one non-null String, equal to another holder exactly when the strings are
 * equal and hashed by the same string.
 */
package app;

/**
 * The filter the user chose, sent with a use-this-team analytics event.
 */
public final class FilterSelection {
    private final String value;

    public FilterSelection(String value) {
        // Passing null throws NullPointerException naming value.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FilterSelection && this.value.equals(((FilterSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FilterSelection(value=" + this.value + ')';
    }
}
