/*
 * Immutable int wrapper with value equality; the count is set once in the constructor and never
 * changes.
 */
package app;

/**
 * How many users picked the team, sent with a use-this-team analytics event.
 */
public final class NumberOfPicks {
    private final int value;

    public NumberOfPicks(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof NumberOfPicks && this.value == ((NumberOfPicks) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the count itself, so 12 picks hash to 12.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "NumberOfPicks(value=" + this.value + ')';
    }
}
