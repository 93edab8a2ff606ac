/*
 * Holds one immutable, non-null medium string. equals and hashCode delegate to the string, so the
 * wrapper can key hash maps just as the string itself would.
 */
package app;

/**
 * The utm medium of the visit, sent with an app-open analytics event.
 */
public final class VisitUtmMedium {
    private final String value;

    public VisitUtmMedium(String value) {
        // Null is rejected before the field is set.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VisitUtmMedium && this.value.equals(((VisitUtmMedium) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "VisitUtmMedium(value=" + this.value + ')';
    }
}
