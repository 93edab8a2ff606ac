/*
 * Immutable String wrapper compared by content; equal ids produce equal hashes since hashCode
 * delegates to the String.
 */
package app;

/**
 * The reaction a message's reaction was changed from, sent with a reaction analytics event.
 */
public final class PreviousReactionId {
    private final String value;

    public PreviousReactionId(String value) {
        // Null throws NullPointerException here, so the field is never null and equals, hashCode
        // and toString need no null handling.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PreviousReactionId && this.value.equals(((PreviousReactionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PreviousReactionId(value=" + this.value + ')';
    }
}
