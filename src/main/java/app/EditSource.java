/*
 * Immutable holder of one non-null String, read through value() rather than a getValue getter;
 * equality and hash follow the string.
 */
package app;

/**
 * The screen an image was edited from, sent with an image-edited analytics event.
 */
public final class EditSource {
    private final String value;

    public EditSource(String value) {
        // Null fails here with NullPointerException, so equals and hashCode need no null checks.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EditSource && this.value.equals(((EditSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "EditSource(value=" + this.value + ')';
    }
}
