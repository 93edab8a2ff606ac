/*
 * Wraps an int group count as a typed analytics value, and any int is accepted, including zero or
 * a negative number.
 */
package o;

/**
 * The number of groups, sent with a group creation analytics event.
 */
public final class GroupCount {
    private final int value;

    public GroupCount(int value) {
        this.value = value;
    }

    /**
     * Same field as getValue.
     */
    public final int value() {
        return this.value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GroupCount && this.value == ((GroupCount) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "GroupCount(value=" + this.value + ')';
    }
}
