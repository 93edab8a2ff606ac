/*
 * Immutable int count; equals compares counts and hashCode uses Integer.hashCode, so a count of 5
 * hashes to 5 and equal objects always share a hash.
 */
package app;

/**
 * How many teams the guru made, sent with a use-this-team analytics event.
 */
public final class GuruTeamCount {
    private final int value;

    public GuruTeamCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GuruTeamCount && this.value == ((GuruTeamCount) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints as GuruTeamCount(value=5) for that count.
        return "GuruTeamCount(value=" + this.value + ')';
    }
}
