/*
 * Immutable String wrapper whose equality and hash come from the screen name's text.
 */
package app;

/**
 * The screen an event came from, sent with a chat analytics event.
 */
public final class Screen {
    private final String value;

    public Screen(String value) {
        // Null throws NullPointerException with message "value", so the name is never null
        // afterwards.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Screen && this.value.equals(((Screen) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Screen(value=" + this.value + ')';
    }
}
