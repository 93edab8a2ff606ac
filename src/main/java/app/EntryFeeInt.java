/*
 * Wraps one int as an immutable value. Equality, hash and string form all depend only on that int,
 * and the hash is the int itself.
 */
package app;

public final class EntryFeeInt {

    public final int getValue() {
        return this.value;
    }

    public EntryFeeInt(int value) {
        this.value = value;
    }

    public int hashCode() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EntryFeeInt) && this.value == ((EntryFeeInt) obj).value;
    }

    private final int value;

    public String toString() {
        return "_Entry_Fee_Int_(value=" + this.value + ')';
    }
}
