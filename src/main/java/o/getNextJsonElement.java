package o;

/**
 * The other user's id in a one-to-one chat, sent with chat analytics events.
 */
public final class getNextJsonElement {
    private final long value;

    public getNextJsonElement(long value) {
        this.value = value;
    }

    public final long valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getNextJsonElement && this.value == ((getNextJsonElement) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "getNextJsonElement(value=" + this.value + ')';
    }
}
