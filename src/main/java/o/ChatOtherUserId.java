/*
 * Wraps a primitive long, so no null check is needed. Equality compares the longs, and
 * Long.hashCode folds the high and low 32 bits together, so 1 and 4294967296 both hash to 1 while
 * staying unequal.
 */
package o;

/**
 * The other user's id in a one-to-one chat, sent with chat analytics events.
 */
public final class ChatOtherUserId {
    private final long value;

    public ChatOtherUserId(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatOtherUserId && this.value == ((ChatOtherUserId) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ChatOtherUserId(value=" + this.value + ')';
    }
}
