/*
 * Wraps a single int as a value object: equality compares the int, and the hash code is the int
 * itself.
 */
package o;

public final class ConstraintReference {

    private int value;

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintReference)) {
            return false;
        }
        if (this.value != ((ConstraintReference) other).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Returning the int directly keeps hashCode consistent with equals, because equal values
        // give equal hashes.
        return this.value;
    }

    public String toString() {
        return "_Picked_By_You_Int__(value=" + this.value + ')';
    }
}
