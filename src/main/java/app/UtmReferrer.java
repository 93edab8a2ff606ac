/*
 * Keeps one non-null referrer string that cannot change after construction. equals compares the
 * strings exactly and case-sensitively, and hashCode reuses the string's hash.
 */
package app;

/**
 * The referrer from the attribution link, sent with an app-open analytics event.
 */
public final class UtmReferrer {
    private final String value;

    public UtmReferrer(String value) {
        // Only null is refused; any other string, blank included, is kept as given.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UtmReferrer && this.value.equals(((UtmReferrer) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UtmReferrer(value=" + this.value + ')';
    }
}
