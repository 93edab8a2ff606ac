/*
 * Immutable String wrapper with value equality: two selections with the same text are equal and
 * hash the same.
 */
package app;

/**
 * The sort order the user chose, sent with a use-this-team analytics event.
 */
public final class SortSelection {
    private final String value;

    public SortSelection(String value) {
        // Null throws NullPointerException here, so the other methods never see a null value.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SortSelection && this.value.equals(((SortSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SortSelection(value=" + this.value + ')';
    }
}
