/*
 * Immutable String wrapper compared by content, with hashCode taken from the String.
 */
package app;

/**
 * What was selected in the chat carousel, sent with an analytics event.
 */
public final class SelectionValue {
    private final String value;

    public SelectionValue(String value) {
        // A null selection throws NullPointerException naming "value", guaranteeing the field is
        // set for equals, hashCode and toString.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SelectionValue && this.value.equals(((SelectionValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SelectionValue(value=" + this.value + ')';
    }
}
