/*
 * Wraps one long with value equality. Two instances holding the same number are equal and hash
 * alike, so they work as map keys, and toString shows one as CLParser$1(value=42).
 */
package o;

/**
 * The other user's id in a one-to-one chat, sent with chat analytics events.
 */
public final class CLParser$1 {
    private final long value;

    public CLParser$1(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CLParser$1 && this.value == ((CLParser$1) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CLParser$1(value=" + this.value + ')';
    }
}
