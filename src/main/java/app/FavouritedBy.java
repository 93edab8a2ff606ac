/*
 * Wraps an int count immutably so it works as a map key; equality compares the ints and the hash
 * is Integer.hashCode of the count.
 */
package app;

/**
 * How many users favourited the guru, sent with a use-this-team analytics event.
 */
public final class FavouritedBy {
    private final int value;

    public FavouritedBy(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FavouritedBy && this.value == ((FavouritedBy) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A count of 3 prints as FavouritedBy(value=3).
        return "FavouritedBy(value=" + this.value + ')';
    }
}
