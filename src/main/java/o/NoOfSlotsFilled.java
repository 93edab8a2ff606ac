/*
 * An immutable int wrapper. Equality compares the ints, hashCode is Integer.hashCode of the int
 * (the int itself), and value() reads it.
 */
package o;

/**
 * The number of filled slots in a band, sent with an analytics event.
 */
public final class NoOfSlotsFilled {
    private final int value;

    public NoOfSlotsFilled(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NoOfSlotsFilled && this.value == ((NoOfSlotsFilled) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints, for example, NoOfSlotsFilled(value=3).
        return "NoOfSlotsFilled(value=" + this.value + ')';
    }
}
