/*
 * Holds one string, rejected through Objects.requireNonNull with the message value when null, so
 * equals, hashCode and toString can use it unguarded. Equal strings make equal instances with
 * equal hashes.
 */
package o;

/**
 * The tab that was selected, sent with chat analytics events.
 */
public final class TabSelected {
    private final String value;

    public TabSelected(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TabSelected && this.value.equals(((TabSelected) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TabSelected(value=" + this.value + ')';
    }
}
