/*
 * Wraps an int tour id with value-based equality. hashCode is the int itself, so new TourId(7)
 * equals and hashes the same as any other TourId(7).
 */
package o;

public final class TourId {

    private final int value;

    public TourId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TourId)) {
            return false;
        }
        TourId bias = (TourId) other;
        return this.value == bias.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Tour_Id_Int_(value=" + this.value + ')';
    }
}
