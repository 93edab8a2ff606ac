/*
 * Immutable typed wrapper for an entry count, compared and hashed by the number.
 */
package analytics;

/**
 * How many entries a league join is for.
 */
public final class Quantity {
    private final int value;

    /**
     * Any int is accepted, including zero and negatives; nothing here checks the range.
     */
    public Quantity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Quantity && this.value == ((Quantity) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Quantity(value=" + this.value + ')';
    }
}
