/*
 * Wraps one non-null term string. Identity is by value, so a wrapper equals any other that holds
 * an equal string, and the two hash the same.
 */
package app;

/**
 * The utm term of the visit, sent with an app-open analytics event.
 */
public final class VisitUtmTerm {
    private final String value;

    public VisitUtmTerm(String value) {
        // A null term fails here with a NullPointerException.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VisitUtmTerm && this.value.equals(((VisitUtmTerm) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "VisitUtmTerm(value=" + this.value + ')';
    }
}
