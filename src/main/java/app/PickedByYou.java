/*
 * Immutable boolean wrapper with value equality; instances with the same flag are interchangeable
 * as map keys.
 */
package app;

/**
 * Whether the user picked the team, sent with a use-this-team analytics event.
 */
public final class PickedByYou {
    private final boolean value;

    public PickedByYou(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PickedByYou && this.value == ((PickedByYou) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the two flags never
        // collide.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "PickedByYou(value=" + this.value + ')';
    }
}
