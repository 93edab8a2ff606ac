/*
 * Immutable String wrapper compared by content: two ids with equal text are equal, and the hash is
 * the String's own hash.
 */
package app;

/**
 * The reaction a message's reaction was changed to, sent with a reaction analytics event.
 */
public final class NewReactionId {
    private final String value;

    public NewReactionId(String value) {
        // Null is refused here with a NullPointerException, so every instance holds a non-null id.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NewReactionId && this.value.equals(((NewReactionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "NewReactionId(value=" + this.value + ')';
    }
}
