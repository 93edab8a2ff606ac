/*
 * Wraps an int error code as a value type that is compared and hashed by the number alone.
 */
package o;

/**
 * The error code of a failed load, sent with chat analytics events.
 */
public final class MessageListErrorCode {
    private final int value;

    public MessageListErrorCode(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageListErrorCode && this.value == ((MessageListErrorCode) obj).value);
    }

    @Override
    public int hashCode() {
        // The hash is the code itself, so code 7 hashes to 7; any int is kept, zero and negatives
        // included.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MessageListErrorCode(value=" + this.value + ')';
    }
}
