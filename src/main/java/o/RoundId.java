/*
 * Immutable wrapper around an int round id with value equality. Two RoundIds are equal exactly
 * when their ints match, and hashCode is the int itself, so new RoundId(7).hashCode() is 7.
 */
package o;

public final class RoundId {
    private final int value;

    public RoundId(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundId)) {
            return false;
        }
        RoundId roundId = (RoundId) obj;
        if (this.value != roundId.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Round_Id_Int_(value=" + this.value + ')';
    }
}
