/*
 * Wraps one non-null utm content string for the app-open event. Instances with equal strings are
 * equal and share a hash code, and toString shows the raw value.
 */
package app;

/**
 * The utm content of the visit, sent with an app-open analytics event.
 */
public final class VisitUtmContent {
    private final String value;

    public VisitUtmContent(String value) {
        // Null throws a NullPointerException whose message is value.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof VisitUtmContent && this.value.equals(((VisitUtmContent) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "VisitUtmContent(value=" + this.value + ')';
    }
}
