package app;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class TeamCardSortingRank {
    private final int value;

    public TeamCardSortingRank(int value) {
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
