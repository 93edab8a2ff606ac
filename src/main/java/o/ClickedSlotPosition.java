/*
 * Wraps one int as a value object whose equality, hash and text all derive from that int.
 */
package o;

/**
 * The position of the clicked slot, sent with chat analytics events.
 */
public final class ClickedSlotPosition {
    private final int value;

    public ClickedSlotPosition(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another ClickedSlotPosition holding the same int; a plain Integer never
        // matches.
        return this == obj || (obj instanceof ClickedSlotPosition && this.value == ((ClickedSlotPosition) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ClickedSlotPosition(value=" + this.value + ')';
    }
}
