/*
 * Immutable wrapper of one boolean with value equality, so two instances holding the same flag
 * compare equal and hash alike.
 */
package app;

/**
 * Whether the user is muted in the chat, sent with a chat analytics event.
 */
public final class IsUserMuted {
    private final boolean value;

    public IsUserMuted(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsUserMuted && this.value == ((IsUserMuted) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsUserMuted(value=" + this.value + ')';
    }
}
