/*
 * An immutable long with value semantics; getValue, value and getId all return the same long.
 */
package o;

/**
 * The other user's id sent with an analytics event; -1 where the caller had none.
 */
public final class OtherUserId {
    private final long value;

    public OtherUserId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    public final long value() {
        return this.value;
    }

    public final long getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the longs.
        return this == obj || (obj instanceof OtherUserId && this.value == ((OtherUserId) obj).value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high half into the low half, so the -1 sentinel hashes to 0.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "OtherUserId(value=" + this.value + ')';
    }
}
