/*
 * Immutable single-String value read with value(); two objects are equal exactly when their
 * strings are equal, and they share its hash.
 */
package app;

/**
 * What was done to the image, sent with an image-edited analytics event.
 */
public final class EditType {
    private final String value;

    public EditType(String value) {
        // Rejects null with NullPointerException before storing.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EditType && this.value.equals(((EditType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Text crop prints as EditType(value=crop).
        return "EditType(value=" + this.value + ')';
    }
}
