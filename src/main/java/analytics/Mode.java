/*
 * Immutable typed wrapper for the join mode text, compared and hashed by that text.
 */
package analytics;

/**
 * The mode of a league join, as text.
 */
public final class Mode {
    private final String value;

    public Mode(String value) {
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test means only another Mode can be equal, so a Variant holding the same
        // text is not.
        return this == obj || (obj instanceof Mode && this.value.equals(((Mode) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Mode(value=" + this.value + ')';
    }
}
