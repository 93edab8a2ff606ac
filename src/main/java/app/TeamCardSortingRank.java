/*
 * Wraps a plain int rank for an analytics event. Equal ranks give equal wrappers and the same
 * hash, since Integer.hashCode returns the int itself.
 */
package app;

/**
 * The team card's rank in the sorted list, sent with a use-this-team analytics event.
 */
public final class TeamCardSortingRank {
    private final int value;

    public TeamCardSortingRank(int value) {
        // Any int is accepted; nothing here checks the range.
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TeamCardSortingRank && this.value == ((TeamCardSortingRank) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TeamCardSortingRank(value=" + this.value + ')';
    }
}
