/*
 * Wraps one boolean as a value type. Two flags are equal exactly when their booleans match, and
 * hashCode and toString read the same field.
 */
package o;

/**
 * Whether the user is an admin of the chat group, sent with a chat analytics event.
 */
public final class AdminFlag {
    private final boolean value;

    public AdminFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    /**
     * Gives the same result as getValue; both names read the one field.
     */
    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AdminFlag && this.value == ((AdminFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AdminFlag(value=" + this.value + ')';
    }
}
