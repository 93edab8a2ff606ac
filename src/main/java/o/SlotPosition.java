/*
 * Wraps an int position. getValue and value() both return it, and equality and hashing use it
 * alone.
 */
package o;

/**
 * The slot position of the clicked entry, sent with a follow analytics event.
 */
public final class SlotPosition {
    private final int value;

    public SlotPosition(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SlotPosition && this.value == ((SlotPosition) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode yields the int itself, so slot 2 hashes to 2.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SlotPosition(value=" + this.value + ')';
    }
}
