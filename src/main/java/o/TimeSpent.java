/*
 * Holds one long as an immutable value whose equality, hash and text all come from that number
 * alone; Long.hashCode folds its two 32-bit halves together.
 */
package o;

/**
 * The time spent in the chat, sent with an analytics event.
 */
public final class TimeSpent {
    private final long value;

    public TimeSpent(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TimeSpent && this.value == ((TimeSpent) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TimeSpent(value=" + this.value + ')';
    }
}
