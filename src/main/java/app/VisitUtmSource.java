/*
 * Keeps one non-null source string, set once. Two wrappers compare equal, and hash alike, exactly
 * when their strings match case-sensitively.
 */
package app;

/**
 * The utm source of the visit, sent with an app-open analytics event.
 */
public final class VisitUtmSource {
    private final String value;

    public VisitUtmSource(String value) {
        // Empty strings pass this check; only null is refused.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VisitUtmSource && this.value.equals(((VisitUtmSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "VisitUtmSource(value=" + this.value + ')';
    }
}
