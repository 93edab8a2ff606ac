/*
 * Immutable typed wrapper for the card's click behaviour text, compared and hashed by that text.
 */
package app;

/**
 * What the league card does when clicked, sent with an analytics event.
 */
public final class Behaviour {
    private final String value;

    public Behaviour(String value) {
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Behaviour && this.value.equals(((Behaviour) obj).value));
    }

    @Override
    public int hashCode() {
        // The hash comes from the text, so equal Behaviours hash alike and work as map keys.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Behaviour(value=" + this.value + ')';
    }
}
