/*
 * Wraps one boolean as a value: two flags are equal exactly when their booleans match, and the
 * hash and text follow the boolean.
 */
package o;

/**
 * Whether the user is an admin of the chat channel, sent with chat analytics events.
 */
public final class ExitGroupAdminFlag {
    private final boolean value;

    public ExitGroupAdminFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExitGroupAdminFlag && this.value == ((ExitGroupAdminFlag) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ExitGroupAdminFlag(value=" + this.value + ')';
    }
}
