/*
 * Immutable String wrapper with content-based equality and hashing.
 */
package app;

/**
 * The category a message was reported under, sent with an analytics event.
 */
public final class ReportCategory {
    private final String value;

    public ReportCategory(String value) {
        // Null is rejected with NullPointerException (message "value"), so every instance holds a
        // non-null category and equals, hashCode and toString can use it directly.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReportCategory && this.value.equals(((ReportCategory) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ReportCategory(value=" + this.value + ')';
    }
}
