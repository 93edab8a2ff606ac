/*
 * Wraps one boolean with value equality, so all true flags are equal and share Boolean.hashCode's
 * result. toString prints ChatAdminFlag(value=true) or ChatAdminFlag(value=false).
 */
package o;

/**
 * Whether the user is an admin of the chat channel, sent with chat analytics events.
 */
public final class ChatAdminFlag {
    private final boolean value;

    public ChatAdminFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatAdminFlag && this.value == ((ChatAdminFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ChatAdminFlag(value=" + this.value + ')';
    }
}
