/*
 * Wraps an int entry count immutably; two objects are equal only when their counts match, and the
 * hash is the count's Integer.hashCode.
 */
package app;

/**
 * The contest's current number of entries, sent with an analytics event.
 */
public final class CurrentSize {
    private final int value;

    public CurrentSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentSize && this.value == ((CurrentSize) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A count of 7 prints as CurrentSize(value=7).
        return "CurrentSize(value=" + this.value + ')';
    }
}
