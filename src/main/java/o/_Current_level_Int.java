/*
 * Wraps a single int as an immutable value with equality, hash and text form based only on that
 * int.
 */
package o;

public final class _Current_level_Int {
    private final int value;

    public _Current_level_Int(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof _Current_level_Int) {
                _Current_level_Int that = (_Current_level_Int)other;
                if (this.value == that.value) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the int itself, so a value of 7 hashes to 7, which keeps it consistent with
        // equals.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Current_level_Int(value=" + this.value + ')';
    }
}
