/*
 * Immutable int wrapper compared by value, so two counts of the same size are equal and share a
 * hash.
 */
package app;

/**
 * The size of the user's network, sent with an analytics event.
 */
public final class NetworkCount {
    private final int value;

    public NetworkCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NetworkCount && this.value == ((NetworkCount) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the identity, e.g. a count of 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "NetworkCount(value=" + this.value + ')';
    }
}
