/*
 * Wraps a long user id immutably; equality compares the longs and the hash is Long.hashCode, which
 * folds the high and low 32 bits together.
 */
package app;

/**
 * The guru's user id, sent with a use-this-team analytics event.
 */
public final class GuruId {
    private final long value;

    public GuruId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruId && this.value == ((GuruId) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Id 42 prints as GuruId(value=42).
        return "GuruId(value=" + this.value + ')';
    }
}
