/*
 * Holds a single boolean that never changes after construction; equals compares it and hashCode is
 * its Boolean.hashCode.
 */
package app;

/**
 * Whether the message is a reply, sent with a message analytics event.
 */
public final class IsReply {
    private final boolean value;

    public IsReply(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsReply && this.value == ((IsReply) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // True prints as IsReply(value=true).
        return "IsReply(value=" + this.value + ')';
    }
}
