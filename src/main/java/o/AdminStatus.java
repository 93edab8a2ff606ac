/*
 * Holds one boolean as a value type. Equality, hash and text all come from that field alone, so
 * two instances built from the same boolean act as one in maps and sets.
 */
package o;

/**
 * Whether the user is an admin of the group, sent with a group analytics event.
 */
public final class AdminStatus {
    private final boolean value;

    public AdminStatus(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AdminStatus && this.value == ((AdminStatus) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AdminStatus(value=" + this.value + ')';
    }
}
