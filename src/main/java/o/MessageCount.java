/*
 * Wraps an int message count as a value type that is compared and hashed by the number alone.
 */
package o;

/**
 * The number of messages in the chat, sent with an analytics event.
 */
public final class MessageCount {
    private final int value;

    public MessageCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageCount && this.value == ((MessageCount) obj).value);
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so 40 messages hash to 40; zero and negatives are kept as
        // given.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MessageCount(value=" + this.value + ')';
    }
}
