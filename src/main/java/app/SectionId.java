/*
 * Immutable String wrapper with value equality: two ids with the same text are equal and hash
 * alike.
 */
package app;

/**
 * The section a card sits in, sent with an analytics event.
 */
public final class SectionId {
    private final String value;

    public SectionId(String value) {
        // Null is rejected with NullPointerException, so equals and hashCode can call value
        // directly.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SectionId && this.value.equals(((SectionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SectionId(value=" + this.value + ')';
    }
}
