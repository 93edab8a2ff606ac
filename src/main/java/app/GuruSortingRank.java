/*
 * Wraps an int rank immutably; two ranks are equal only when the ints match, and their hash is
 * Integer.hashCode of the rank, which is the rank itself.
 */
package app;

/**
 * The guru's rank in the sorted list, sent with a use-this-team analytics event.
 */
public final class GuruSortingRank {
    private final int value;

    public GuruSortingRank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruSortingRank && this.value == ((GuruSortingRank) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Rank 1 prints as GuruSortingRank(value=1).
        return "GuruSortingRank(value=" + this.value + ')';
    }
}
