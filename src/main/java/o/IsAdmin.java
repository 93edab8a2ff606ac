/*
 * Wraps one boolean as a typed analytics value, with equality, hash and toString based on it
 * alone.
 */
package o;

/**
 * Whether the user is an admin of the chat channel, sent with chat analytics events.
 */
public final class IsAdmin {
    private final boolean value;

    public IsAdmin(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsAdmin && this.value == ((IsAdmin) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsAdmin(value=" + this.value + ')';
    }
}
