/*
 * Wraps one long as a typed analytics value; getTime returns it unchanged, and equality follows
 * the number.
 */
package o;

/**
 * The requested end time, sent with a random stats analytics event.
 */
public final class EndTime {
    private final long value;

    public EndTime(long value) {
        this.value = value;
    }

    public final long getTime() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EndTime && this.value == ((EndTime) obj).value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so 5 hashes to 5.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "EndTime(value=" + this.value + ')';
    }
}
