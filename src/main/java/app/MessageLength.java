/*
 * Immutable int wrapper with value equality: instances holding the same length are equal and hash
 * alike.
 */
package app;

/**
 * The message's length, sent with a message analytics event.
 */
public final class MessageLength {
    private final int value;

    public MessageLength(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageLength && this.value == ((MessageLength) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a length of 42 hashes to 42.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MessageLength(value=" + this.value + ')';
    }
}
