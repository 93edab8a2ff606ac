/*
 * Immutable wrapper around one int; it is compared, hashed and printed by that value alone.
 */
package o;

public final class RequestCountInt {
    private final int value;

    public RequestCountInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RequestCountInt) {
                if (this.value == ((RequestCountInt)object).value) {
                } else return false;
            } else return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so equal values always hash equally; for example, value 5
        // hashes to 5.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Request_count_Int(value=" + this.value + ')';
    }
}
