/*
 * Wraps a boolean immutably; equality compares the flags and the hash is Boolean.hashCode, so only
 * two distinct hashes ever occur.
 */
package app;

/**
 * Whether the user has a network, sent with an analytics event.
 */
public final class HasNetwork {
    private final boolean value;

    public HasNetwork(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasNetwork && this.value == ((HasNetwork) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // False prints as HasNetwork(value=false).
        return "HasNetwork(value=" + this.value + ')';
    }
}
