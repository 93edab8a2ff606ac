/*
 * Wraps one int in an immutable object; equals compares only that int and hashCode uses
 * Integer.hashCode, so equal objects always hash alike.
 */
package app;

/**
 * The contest's size, sent with an analytics event.
 */
public final class ContestSize {
    private final int value;

    public ContestSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestSize && this.value == ((ContestSize) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A size of 12 prints as ContestSize(value=12).
        return "ContestSize(value=" + this.value + ')';
    }
}
