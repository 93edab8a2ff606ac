/*
 * Immutable int wrapper with value equality; the slot number is fixed when constructed.
 */
package app;

/**
 * The slot of the clicked team, sent with a use-this-team analytics event.
 */
public final class Slot {
    private final int value;

    public Slot(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Slot && this.value == ((Slot) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the number itself, so slot 2 hashes to 2.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Slot(value=" + this.value + ')';
    }
}
