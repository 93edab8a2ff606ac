/*
 * Wraps one int coin count as a typed analytics value; two holders are equal exactly when their
 * counts are.
 */
package o;

/**
 * The user's coin count, sent with a random stats analytics event.
 */
public final class DreamCoinsHolder {
    private final int value;

    public DreamCoinsHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DreamCoinsHolder && this.value == ((DreamCoinsHolder) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so 250 hashes to 250.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "DreamCoinsHolder(value=" + this.value + ')';
    }
}
