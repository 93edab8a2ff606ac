/*
 * An immutable int holder. getValue returns the int, and hashCode is the int itself.
 */
package o;

/**
 * Equality and hash depend only on value, so instances holding the same int are interchangeable as
 * keys.
 */
public final class NetworkCount {
    private final int value;
    
    public NetworkCount(final int value) {
        this.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkCount)) {
            return false;
        }
        final NetworkCount other = (NetworkCount)o;
        return this.value == other.value;
    }
    
    @Override
    public int hashCode() {
        // For example, NetworkCount(7) hashes to 7, so equal values always share a hash.
        return this.value;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The printed prefix differs from the class name: NetworkCount(3) prints
        // _Network_count_Int(value=3).
        sb.append("_Network_count_Int(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
