/*
 * Wraps one non-null string as a typed value. equals, hashCode and toString derive only from that
 * string, so two instances built from equal text are equal and hash alike.
 */
package o;

/**
 * The type of a chat message, sent with chat analytics events.
 */
public final class ChatMessageType {
    private final String value;

    public ChatMessageType(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatMessageType && this.value.equals(((ChatMessageType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatMessageType(value=" + this.value + ')';
    }
}
