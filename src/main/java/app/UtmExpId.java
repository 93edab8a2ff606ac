/*
 * Carries one non-null experiment id string. equals and hashCode depend only on that string, and
 * toString prints it as UtmExpId(value=...).
 */
package app;

/**
 * The experiment id from the attribution link, sent with an app-open analytics event.
 */
public final class UtmExpId {
    private final String value;

    public UtmExpId(String value) {
        // Null is rejected up front, so the value is never null afterwards.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UtmExpId && this.value.equals(((UtmExpId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "UtmExpId(value=" + this.value + ')';
    }
}
