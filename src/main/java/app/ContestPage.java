/*
 * Immutable typed wrapper for the name of the contest page where a card was clicked, compared and
 * hashed by that text.
 */
package app;

/**
 * The contest page a card was clicked on, sent with an analytics event.
 */
public final class ContestPage {
    private final String value;

    public ContestPage(String value) {
        // Null is refused with a NullPointerException naming value, so equals and hashCode can
        // read value without checking it.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestPage && this.value.equals(((ContestPage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestPage(value=" + this.value + ')';
    }
}
