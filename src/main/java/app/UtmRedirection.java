/*
 * Holds one non-null redirection string, fixed at construction. Two instances with equal strings
 * are equal and hash alike, because the string's own hashCode is reused.
 */
package app;

/**
 * The redirection from the attribution link, sent with an app-open analytics event.
 */
public final class UtmRedirection {
    private final String value;

    public UtmRedirection(String value) {
        // A null value throws NullPointerException before the field is set.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UtmRedirection && this.value.equals(((UtmRedirection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UtmRedirection(value=" + this.value + ')';
    }
}
