/*
 * Immutable int wrapper with value equality; the rank is fixed once constructed.
 */
package app;

/**
 * A rank in a list, sent with an analytics event.
 */
public final class Rank {
    private final int value;

    public Rank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Rank && this.value == ((Rank) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the identity, so rank 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Rank(value=" + this.value + ')';
    }
}
